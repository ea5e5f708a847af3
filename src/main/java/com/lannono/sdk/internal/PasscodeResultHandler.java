/*
 * Turns a requirements result into one signal on an emitter: success with the first display name
 * found, or an SdkException whose error code says whether the passcode step was cancelled or
 * failed. Server failures and invalid data go to the same emitter. After a requirements result is
 * dispatched, the listener's callback is released and the SDK is finished. Error messages come
 * from transformChars, which deciphers character pairs through helper methods found by reflection
 * and kept in ReflectionCache.methodCache. The static counters stateA, stateB, stepA and stepB are
 * advanced modulo 128 along the handler's paths.
 */
package com.lannono.sdk.internal;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult;

import io.reactivex.subjects.e_2;

import java.lang.reflect.Method;
import java.util.Map;

public final class PasscodeResultHandler implements RequirementResultType {
    @NonNull
    private final ResponseListener flow;
    @NonNull
    private final e_2 emitter;

    private static int encodedSeed = 0;
    /**
     * The modulo 128 updates keep these counters in 0 to 127; stepA and stepB are advanced by
     * transformChars, stateA and stateB by the other methods.
     */
    private static int stepB = 1;
    private static int stateB = 1;
    /**
     * Key characters set by initChars: charA and charB feed the mixing terms, and charC and charD
     * are passed to the reflected helper.
     */
    private static char charA;
    private static char charC;
    private static char charB;
    private static char charD;
    /**
     * Source bytes read by decodeString; set by initEncoded.
     */
    private static byte[] encodedBytes;
    private static int stepA = 0;
    private static int stateA = 0;
    @NonNull
    private final CallsignRxSdk sdk;

    static {
        // Static initialisation sets charA to charD before any static method can run
        // transformChars, whose mixing steps read them.
        initEncoded();
        stepA = 0;
        stepB = 1;
        stateA = 0;
        stateB = 1;
        initChars();
        SystemClock.elapsedRealtimeNanos();
        AndroidCharacter.getMirror('0');
        stateA = (stateB + 81) % 128;
    }

    /**
     * args holds the emitter at index 0 and the result at index 1, both cast without checks, so
     * other types throw ClassCastException. A display name wins; otherwise the first non-null
     * result type chooses between a cancelled error and a generic passcode error.
     */
    public static Object dispatchResult(Object[] args, int key, int negatedKey, int timestamp) {
        e_2 emitter = (e_2) args[0];
        RequirementsCombinationResult result = (RequirementsCombinationResult) args[1];
        stateA = (stateB + 13) % 128;
        String displayName = findDisplayName(result);
        // A null result or an empty map gives no name and falls through; if the type is then null
        // or not CANCELLED, the PASSCODE_ERROR branch is taken.
        if (displayName != null) {
            stateB = (stateA + 59) % 128;
            emitter.onSuccess(displayName);
            stateA = (stateB + 85) % 128;
        } else if (findRequirementResultType(result) == com.lannono.arocontroller.model.RequirementResultType.CANCELLED) {
            int length = 26 - TextUtils.indexOf("", "");
            Object[] objArr2 = new Object[1];
            // transformChars puts the message in objArr2[0], which is read back and interned.
            transformChars("", length, objArr2);
            emitter.onError(buildError(com.lannono.sdk.CallsignError.PASSCODE_CANCELLED_BY_USER, ((String) objArr2[0]).intern()));
        } else {
            int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 32;
            Object[] objArr3 = new Object[1];
            transformChars("", length, objArr3);
            emitter.onError(buildError(com.lannono.sdk.CallsignError.PASSCODE_ERROR, ((String) objArr3[0]).intern()));
        }
        return null;
    }

    @Override // com.lannono.sdk.internal.RequirementResultType
    public final void onInvalidData(String str) {
        int i = stateA + 33;
        stateB = i % 128;
        if (i % 2 == 0) {
            this.emitter.onError(buildError(com.lannono.sdk.CallsignError.INVALID_DATA, str));
            throw null;
        }
        this.emitter.onError(buildError(com.lannono.sdk.CallsignError.INVALID_DATA, str));
    }

    /**
     * Only stores the collaborators; nothing is signalled until a callback runs.
     */
    public PasscodeResultHandler(@NonNull ResponseListener flow, @NonNull CallsignRxSdk callsignRxSdk, @NonNull e_2 subject) {
        this.flow = flow;
        this.sdk = callsignRxSdk;
        this.emitter = subject;
    }

    /**
     * Dispatches the same way as onRequirementsResult, but does not release the callback or finish
     * the SDK.
     */
    private static void handleResult(@NonNull e_2 emitter, @Nullable RequirementsCombinationResult result) {
        dispatchResult(new Object[]{emitter, result}, 1276045242, -1276045242, (int) System.currentTimeMillis());
    }

    @Nullable
    private static String findDisplayName(@Nullable RequirementsCombinationResult result) {
        if (result != null && !result.getResultMap().isEmpty()) {
            for (Map.Entry<String, RequirementResult> entry : result.getResultMap().entrySet()) {
                if (entry.getValue() != null) {
                    stateA = (stateB + 53) % 128;
                    if (entry.getValue().getDisplayName() != null) {
                        String displayName = entry.getValue().getDisplayName();
                        stateB = (stateA + 97) % 128;
                        return displayName;
                    }
                }
            }
        }
        return null;
    }

    @Nullable
    private static com.lannono.arocontroller.model.RequirementResultType findRequirementResultType(@Nullable RequirementsCombinationResult result) {
        int i = stateB + 103;
        stateA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        if (result != null && !result.getResultMap().isEmpty()) {
            for (Map.Entry<String, RequirementResult> entry : result.getResultMap().entrySet()) {
                if (entry.getValue() != null && entry.getValue().getResultType() != null) {
                    int i1 = stateB + 25;
                    stateA = i1 % 128;
                    com.lannono.arocontroller.model.RequirementResultType resultType;
                    if (i1 % 2 != 0) {
                        resultType = entry.getValue().getResultType();
                        int i2 = 79 / 0;
                    } else {
                        resultType = entry.getValue().getResultType();
                    }
                    return resultType;
                }
            }
        }
        return null;
    }

    @Override
    public final void onRequirementsResult(@NonNull RequirementsCombinationResult result) {
        stateA = (stateB + 121) % 128;
        dispatchResult(new Object[]{emitter, result}, 1276045242, -1276045242, (int) System.currentTimeMillis());
        flow.callback.release();
        sdk.finish();
        int i = stateA + 35;
        stateB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onFailure(@Nullable String str) {
        int i = stateB + 73;
        stateA = i % 128;
        if (i % 2 != 0) {
            this.emitter.onError(SdkException.fromServerError(str));
            throw null;
        }
        this.emitter.onError(SdkException.fromServerError(str));
    }

    /**
     * Sets operationMessage directly on the builder before build; a null str is passed through as
     * is.
     */
    private static SdkException buildError(@NonNull com.lannono.sdk.CallsignError error, @Nullable String str) {
        SdkException.Builder builder = new SdkException.Builder(error);
        builder.operationMessage = str;
        SdkException build = builder.build();
        int i = stateA + 3;
        stateB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return build;
    }

    /**
     * Assigns the four key characters that updateFirst and updateSecond read.
     */
    static void initChars() {
        charA = 19262;
        charC = 62290;
        charB = 53684;
        charD = 36896;
    }

    /**
     * Builds 1 - 4 * lengthSeed bytes, so lengthSeed must not be positive or the array size is
     * negative. The first byte comes from start; each later byte subtracts the next source byte,
     * reading from source[offset + 5] onward. A null source lowers the start value by length. The
     * bytes become chars through the high-byte String constructor with high byte 0, so each maps
     * to a char from 0 to 255.
     */
    private static String decodeString(byte start, byte lengthSeed, short offset) {
        byte[] source = encodedBytes;
        int length = 1 - lengthSeed * 4;
        int value = start * 4 + 71;
        int index = offset + 4;
        byte[] out = new byte[length];
        int pos;
        if (source == null) {
            pos = 0;
            value += -length;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            if (++pos == length) {
                return new String(out, 0);
            }
            index++;
            value += -source[index];
        }
    }

    /**
     * Runs first in the static block and sets the source array and the seed.
     */
    static void initEncoded() {
        encodedBytes = new byte[]{};
        encodedSeed = 109;
    }

    // Deciphers the characters in pairs over 16 rounds and stores the first `length` chars in out[0].
    private static void transformChars(String str, int length, Object[] out) {
        // Throwables from the reflected calls, checked or not, are sent through rethrow at the
        // end.
        try {
            int step = (stepB + 39) % 128;
            stepA = step;
            char[] charArray = null;
            if (str != null) {
                step += 111;
                stepB = step % 128;
                charArray = str.toCharArray();
            }
            DecodeCursor segment = new DecodeCursor();
            char[] decoded = new char[charArray.length];
            segment.index = 0;
            char[] block = new char[2];
            stepA = (stepB + 95) % 128;
            // Each pass reads chars at index and index + 1, so the input length must be even.
            // Nothing here changes segment.index, so the loop ends only when the reflected method
            // advances it.
            while (segment.index < charArray.length) {
                stepB = (stepA + 27) % 128;
                block[0] = charArray[segment.index];
                block[1] = charArray[segment.index + 1];
                int sum = 58224;
                // In each round, block[1] is recomputed from block[0], then block[0] from the new
                // block[1], and then sum drops by a fixed step.
                for (int round = 0; round < 16; round++) {
                    stepA = (stepB + 69) % 128;
                    block[1] = updateSecond(block, sum);
                    block[0] = updateFirst(block, sum);
                    sum -= 40503;
                }
                decoded[segment.index] = block[0];
                decoded[segment.index + 1] = block[1];
                try {
                    Object[] objArr = new Object[2];
                    objArr[1] = segment;
                    objArr[0] = segment;
                    // The Method is looked up on first use and cached under a fixed int key, so
                    // later pairs reuse it.
                    Map map = ReflectionCache.methodCache;
                    Object obj = map.get(-901844149);
                    if (obj == null) {
                        obj = ((Class) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 60,
                                51 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) (31936 - (ViewConfiguration.getScrollDefaultDelay() >> 16))))
                                .getMethod("", Object.class, Object.class);
                        map.put(-901844149, obj);
                    }
                    ((Method) obj).invoke(null, objArr);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Only the first length chars of the deciphered array go into the string placed in
            // out[0].
            out[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared) {
            // rethrow lets a checked Throwable leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Derives the mixing terms from block[0]. By operator precedence the first term is (first +
     * sum) XOR ((first << 4) + the low 16 bits of charB XOR a long constant); the second is first
     * >>> 5. Both go, with block[1] and charD, to a reflected four-int method whose Character
     * result becomes the new second char.
     */
    private static char updateSecond(char[] array, int sum) throws Throwable {
        char second = array[1];
        char first = array[0];
        int mixed = first + sum ^ (first << 4) + (char) (int) (charB ^ 0x3cf25d05f5aa5570L);
        int shifted = first >>> 5;
        char key = charD;
        try {
            Object[] objArr = new Object[4];
            objArr[3] = (int) key;
            objArr[2] = shifted;
            objArr[1] = mixed;
            objArr[0] = (int) second;
            Map map = ReflectionCache.methodCache;
            // Both update methods cache this lookup under the same key, so whichever runs first
            // stores the Method the other reuses.
            Object obj = map.get(-449790901);
            if (obj == null) {
                Class loaded = (Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString("") + 39,
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1564,
                        (char) (ViewConfiguration.getEdgeSlop() >> 16));
                byte b = (byte) 0;
                byte b2 = (byte) b;
                String name = decodeString(b, b2, (byte) (b2 - 1));
                Class[] types = new Class[4];
                Class<Integer> intType = int.class;
                types[0] = intType;
                types[1] = intType;
                types[2] = intType;
                types[3] = intType;
                obj = loaded.getMethod(name, types);
                map.put(-449790901, obj);
            }
            return (Character) ((Method) obj).invoke(null, objArr);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause == null) {
                throw th;
            }
            throw cause;
        }
    }

    /**
     * Mirrors updateSecond with the roles swapped: the mixing terms come from block[1] and charA,
     * and block[0] and charC go to the same reflected method.
     */
    private static char updateFirst(char[] array, int sum) throws Throwable {
        char first = array[0];
        char second = array[1];
        int mixed = second + sum ^ (second << 4) + (char) (int) (charA ^ 0x3cf25d05f5aa5570L);
        int shifted = second >>> 5;
        char key = charC;
        try {
            Object[] objArr = new Object[4];
            objArr[3] = (int) key;
            objArr[2] = shifted;
            objArr[1] = mixed;
            objArr[0] = (int) first;
            Map map = ReflectionCache.methodCache;
            Object obj = map.get(-449790901);
            if (obj == null) {
                Class loaded = (Class) ReflectionCache.loadClass(39 - Gravity.getAbsoluteGravity(0, 0),
                        TextUtils.indexOf("", '0') + 1565,
                        (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                byte b = (byte) 0;
                byte b2 = (byte) b;
                String name = decodeString(b, b2, (byte) (b2 - 1));
                Class[] types = new Class[4];
                Class<Integer> intType = int.class;
                types[0] = intType;
                types[1] = intType;
                types[2] = intType;
                types[3] = intType;
                obj = loaded.getMethod(name, types);
                map.put(-449790901, obj);
            }
            return (Character) ((Method) obj).invoke(null, objArr);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause == null) {
                throw th;
            }
            throw cause;
        }
    }

    /**
     * The cast to T is erased at run time, so any Throwable is thrown unchanged. The
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
