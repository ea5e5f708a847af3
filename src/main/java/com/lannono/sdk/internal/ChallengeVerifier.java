/*
 * Wraps a challenge payload in an Envelope, sends it through EventService with the verifier's
 * mode, and returns a Boolean o_2 built by handing error mapping, response checking and logging to
 * the returned chain. The constructor rebuilds two strings at run time with decodeValue: one
 * becomes the ErrorResponseConverter key and the other an argument of the SdkComponents lookup
 * that yields the authenticator. decodeValue and decodeString depend on tables and flags set in
 * the static initializer, which class loading runs before any constructor. Most methods also
 * rewrite shared static counters modulo 128, and the parity of those sums selects between
 * branches.
 */
package com.lannono.sdk.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import ia.o_2;
import ia.s_2;

import java.lang.reflect.Method;
import java.util.Map;

import retrofit2.Response;

/**
 Sends challenge requests through {@link EventService} (the event service) and checks the responses.
 */
public class ChallengeVerifier extends CallsignSdkState {

    /**
     * Set to the simple class name in the static initializer; used as the log tag and as the first
     * argument of the authenticator lookup.
     */
    @NonNull private static final String TAG;
	
	/**
	 Service of type {@link EventService}
	 */
	@SuppressWarnings("NullableProblems")
	@NonNull
	private final EventService service;

    /**
     Mode sent with every challenge request.
     */
    @NonNull
    private final String mode;

	/**
	 Turns an unsuccessful response into an exception.
	 */
	@NonNull
	private final ErrorResponseConverter decryptor;

    /**
     Supplies the value passed to {@code B} at the end of the request chain.
     */
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    @NonNull
    private final SchedulerSource timeoutPolicy;

    /**
     Authenticator.
     */
    @NonNull
    private final ExternalAuthenticatorDescriptor authenticator;

    /**
     * This counter and stateCounter take turns holding (other + constant) mod 128, which keeps
     * both in 0..127; only the parity of the sum before the mod is tested.
     */
    private static int stateCounterAlt;
    /**
     * Character table for decodeValue: each entry is first mapped through a reflected method, then
     * indexed by an input value plus or minus the shift. initDecodeState replaces it before first
     * use.
     */
    private static char[] decodedChars;
    /**
     * Passed to a second reflected method whose int result is subtracted from every output
     * character.
     */
    private static int hashSeed;
    /**
     * Read by decodeString as running byte increments after the first byte; initXorKeys assigns
     * it.
     */
    private static byte[] xorKeyBytes;
    /**
     * Together with useAddPath, picks which of decodeValue's three loops runs: add reads the
     * source bytes, subtract reads the key chars, and neither reads the index array.
     */
    private static boolean useSubtractPath;
    /**
     * rotateIndex and rotateIndexNext play the same turn-taking role as the state counters, but
     * only inside decodeValue.
     */
    private static int rotateIndexNext;
    private static int rotateIndex;
    private static boolean useAddPath;
    private static int stateCounter;
    private static int seedValue;

    /**
     * Runs from the static initializer; setting both flags true sends decodeValue down the
     * source-byte loop.
     */
    static void initDecodeState(){
        decodedChars = new char[]{};
        hashSeed = 916480021;
        useSubtractPath = true;
        useAddPath = true;
    }

    static void initXorKeys(){
        xorKeyBytes = new byte[]{};
        seedValue = 95;
    }

    static {
        // Fills the key table, counters and decode state before any decodeValue call can happen.
        // TAG is a blank static final, so it must be assigned in this block.
        initXorKeys();
        rotateIndex = 0;
        rotateIndexNext = 1;
        stateCounter = 0;
        stateCounterAlt = 1;
        initDecodeState();
        ViewConfiguration.getScrollBarSize();
        TextUtils.lastIndexOf("", '0', 0);
        TAG = ChallengeVerifier.class.getSimpleName();
        // stateCounter is still 0 here, so stateCounterAlt becomes 115.
        stateCounterAlt = (stateCounter + 115) % 128;
    }

    // Builds a short string from the bytes of the key table.
    private static String decodeString(short lengthFactor, short startFactor, int base) {
        byte[] keys = xorKeyBytes;
        // The factors set the start index, length and first byte. With (0, 0, b), as decodeValue
        // passes them, index is 4, length is 1 and the single byte is 114 − b, so the loop returns
        // before it reads the table.
        int index = 4 - startFactor * 3;
        int length = 1 - lengthFactor * 4;
        int value = 114 - base;
        byte[] chars = new byte[length];
        int pos;
        // A null table moves the start index and first byte instead of failing at once. The loop
        // returns before its first read only when length is 1, so a null table needs that length.
        if (keys == null) {
            pos = 0;
            index++;
            value += length;
        }
        else {
            pos = 0;
        }
        for(;;) {
            chars[pos] = (byte) value;
            if (++pos == length) {
                // The String(byte[], int) constructor with high byte 0 turns each byte into the
                // char of its unsigned value, with no charset involved.
                return new String(chars, 0);
            }
            byte k = keys[index];
            index++;
            value += k;
        }
    }


    /**
	 Creates the verifier for the given service, mode and result type.
	 */
	public ChallengeVerifier(@NonNull final EventService service, @NonNull final String mode, @NonNull final ResultType type) {
		super(type);
        this.service = service;
        this.mode = mode;
        SdkComponents component = SdkComponents.getInstance();
        // MeasureSpec.getSize(0) is 0, so factor is 127; it becomes decodeValue's shift.
        int factor = 127 - View.MeasureSpec.getSize(0);

        Object[] decryptor_out = new Object[1];
        // Null index and key arrays are acceptable here because the flags from initDecodeState
        // make decodeValue read only the source string. The result comes back in decryptor_out[0].
        decodeValue(null, null, factor, 
            "",
        decryptor_out
        );
        // intern returns the canonical pooled copy of the decoded text.
        final String decryptorKey = ((String) decryptor_out[0]).intern();
        this.decryptor = new ErrorResponseConverter(decryptorKey);
        this.timeoutPolicy = new SdkSchedulers();
        SdkComponents.getInstance();
        Object[] authenticator_args = new Object[2];
        authenticator_args[0] = TAG;
        // convertQuartSecToDecDegrees(0) returns 0.0, so the comparison yields 0 and nameFactor is
        // also 127.
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int nameFactor = 127 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        Object[] context_out = new Object[1];
        decodeValue(null, null, nameFactor,
        "",
        context_out
        );
        authenticator_args[1] = ((String) context_out[0]).intern();
        // SdkComponents.dispatch receives the tag, the second decoded string, two fixed ints and
        // the current time cut to an int. Its Object result is cast, so any other type fails here
        // with ClassCastException.
        this.authenticator = (ExternalAuthenticatorDescriptor) SdkComponents.dispatch(authenticator_args, 1336676570, -1336676564,
                (int) System.currentTimeMillis());
	}

    /**
     Sends the challenge payload through the service.
     @param request Payload to send.
     @return Whether the challenge succeeded.
     */
    @NonNull
    public final o_2<Boolean> verify(@NonNull final ChallengePayload request) {
        // The payload goes into the builder's request field, and build yields the Envelope that
        // getDisplayValue sends along with mode.
        final Envelope.Builder<ChallengePayload> requestBuilder = new Envelope.Builder<>();
        requestBuilder.request = request;
        final Envelope<ChallengePayload> requestLogin = requestBuilder.build();
        // mapError, checkResponse and handleOutcome are passed in that order to the o_2 from
        // getDisplayValue, followed by the value from timeoutPolicy. What each step does with them
        // is decided by o_2.
        final o_2<Boolean> result = this.service.getDisplayValue(this.mode, requestLogin).v(ChallengeVerifier::mapError).t(this::checkResponse).d(this::handleOutcome)
            .B(this.timeoutPolicy.getAuthenticatorChallengeData());
        int next = stateCounter + 123;
        stateCounterAlt = next % 128;
        if (next % 2 == 0) {
            int trap = 65 / 0;
        }
        return result;
    }

    /**
     Checks the server response.
     @param request Response to check.
     @return true when the response is successful.
     @throws ErrorResponseConverter.SdkException when it is not.
     */
    @SuppressWarnings("UnusedReturnValue")
    private boolean checkResponse(@NonNull final Response<String> request) {
        // Both outcomes mark SdkComponents active. A failed response is first turned into an
        // SdkException by the converter and thrown after the marking, so a normal return is always
        // true.
        stateCounterAlt = (stateCounter + 105) % 128;
        if(request.isSuccessful()){
            stateCounter = (stateCounterAlt + 37) % 128;
            final ExternalAuthenticatorDescriptor authenticator = this.authenticator;
            SdkComponents.getInstance().markActive();
            final String displayValue = authenticator.description;
        }else{
            // The exception is built before markActive, so a failure inside toException skips the
            // marking.
            final ErrorResponseConverter.SdkException exception = this.decryptor.toException(request);
            final ExternalAuthenticatorDescriptor authenticator = this.authenticator;
            SdkComponents.getInstance().markActive();
            final String displayValue = authenticator.description;
            throw exception;
        }

        return true;
    }

    // Logs whether the server took the challenge.
    private void handleOutcome(@NonNull final Boolean succeeded) {
        Log.d(TAG, "challenge sent, succeeded: " + succeeded);
    }

    /**
     * Wraps any upstream Throwable with SdkException.fromThrowable and returns what o_2.l builds
     * from it. Returning it as s_2 compiles only because o_2 is a subtype of s_2.
     */
    private static <T> s_2<T> mapError(Throwable throwable) throws Exception {
        stateCounter = (stateCounterAlt + 103) % 128;
        o_2<T> result = o_2.l(SdkException.fromThrowable(throwable));
        int next = stateCounter + 87;
        stateCounterAlt = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * The unchecked cast to T is erased, so the original throwable leaves unchanged even when it
     * is checked. Callers write throw sneakyThrow(e) so the compiler accepts the path; the
     * RuntimeException return is never produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        //noinspection unchecked
        throw (T) t;
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decodeValue(int[] indices, String xorKeys, int shift, String source, Object[] out) {
        // Every failure, whether from reflection, a cast or a missing array, ends in the outer
        // catch and is rethrown through sneakyThrow, so no checked exception is declared.
        try {
            Object sourceObj = source;
            // ISO-8859-1 gives one byte per char. Java bytes are signed, so chars above 127 arrive
            // as negative values before the shift is added.
            if (source != null) {
                int step = rotateIndex + 19;
                rotateIndexNext = step % 128;
                if (step % 2 == 0) {
                    source.getBytes("ISO-8859-1");
                    throw null;
                }
                sourceObj = source.getBytes("ISO-8859-1");
            }
            byte[] sourceBytes = (byte[]) sourceObj;
            Object xorObj;
            if (xorKeys != null) {
                int step = rotateIndex + 21;
                rotateIndexNext = step % 128;
                if (step % 2 == 0) {
                    xorKeys.toCharArray();
                    throw null;
                }
                xorObj = xorKeys.toCharArray();
            } else {
                xorObj = xorKeys;
            }
            char[] xorChars = (char[]) xorObj;
            // The position and length live in DecodeState. The first two loops read position back
            // after each reflected call, so they end only when that call moves position up to
            // length.
            DecodeState state = new DecodeState();
            // This is a local copy: the remapped table below replaces only the local, so the
            // static table is remapped afresh on every call.
            char[] decodedChars = ChallengeVerifier.decodedChars;
            Throwable failure;
            decode: {
                if (decodedChars != null) {
                    char[] shifted;
                    int length;
                    int index;
                    int step = rotateIndex + 43;
                    rotateIndexNext = step % 128;
                    if (step % 2 != 0) {
                        length = decodedChars.length;
                        shifted = new char[length];
                        index = 0;
                    } else {
                        length = decodedChars.length;
                        shifted = new char[length];
                        index = 1;
                    }
                    rotateIndex = (rotateIndexNext + 27) % 128;
                    // Each table entry is passed as an int to a static method. That method is
                    // found by reflection once and kept in ReflectionCache.methodCache under a
                    // fixed key, so later calls skip the lookup.
                    while (index < length) {
                        int loopStep = rotateIndexNext + 111;
                        rotateIndex = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            char encoded = decodedChars[index];
                            char ch;
                            try {
                                Object[] args = {(int) encoded};
                                Map methodCache = ReflectionCache.methodCache;
                                Object cached = methodCache.get(1296226197);
                                if (cached == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    // The class comes from ReflectionCache.loadClass with three
                                    // ints computed from platform calls, and the method name comes
                                    // from decodeString, so neither appears as a literal.
                                    Class cls = (Class) ReflectionCache.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 56,
                                            (byte) KeyEvent.getModifierMetaStateMask() + 1958,
                                            (char) (TextUtils.indexOf("", '0') + 1673));
                                    byte zero = (byte) 0;
                                    byte start = (byte) zero;
                                    Method method = cls.getMethod(decodeString(zero, start, (byte) (start + 2)), int.class);
                                    methodCache.put(1296226197, method);
                                    cached = method;
                                }
                                // The result is unboxed from Character. Any other return type
                                // fails the cast inside the try and is handled like a reflection
                                // error.
                                ch = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable throwable) {
                                // break decode leaves the labeled block and skips the success
                                // returns, landing at the unwrapping code after it.
                                failure = throwable;
                                break decode;
                            }
                            shifted[index] = ch;
                            index = 0;
                        } else {
                            char encoded = decodedChars[index];
                            char ch;
                            try {
                                Object[] args = {(int) encoded};
                                Map methodCache = ReflectionCache.methodCache;
                                Object cached = methodCache.get(1296226197);
                                if (cached == null) {
                                    // Both branches store their method under the same cache key,
                                    // so whichever branch runs first decides the method used by
                                    // both.
                                    int first = View.combineMeasuredStates(0, 0) + 57;
                                    int second = ExpandableListView.getPackedPositionChild(0L) + 1958;
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class cls = (Class) ReflectionCache.loadClass(first, second,
                                            (char) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 1672));
                                    byte zero = (byte) 0;
                                    byte start = (byte) zero;
                                    Method method = cls.getMethod(decodeString(zero, start, (byte) (start + 2)), int.class);
                                    methodCache.put(1296226197, method);
                                    cached = method;
                                }
                                ch = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable throwable) {
                                failure = throwable;
                                break decode;
                            }
                            shifted[index] = ch;
                            index++;
                        }
                    }
                    decodedChars = shifted;
                }
                // seedKey comes from a second cached reflected method applied to hashSeed, and it
                // is subtracted from every output char.
                int hashSeed = ChallengeVerifier.hashSeed;
                int seedKey;
                try {
                    Object[] args = {hashSeed};
                    Map methodCache = ReflectionCache.methodCache;
                    Object cached = methodCache.get(-549382713);
                    if (cached == null) {
                        Class cls = (Class) ReflectionCache.loadClass(50 - TextUtils.indexOf("", ""),
                                View.resolveSizeAndState(0, 0, 0) + 1769,
                                (char) (Color.rgb(0, 0, 0) + 16810289));
                        byte zero = (byte) 0;
                        byte start = (byte) zero;
                        Method method = cls.getMethod(decodeString(zero, start, (byte) (start + 1)), int.class);
                        methodCache.put(-549382713, method);
                        cached = method;
                    }
                    seedKey = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable throwable) {
                    failure = throwable;
                    break decode;
                }
                int cursor = 0;
                // With the flags from initDecodeState, the source-byte loop runs. Each branch
                // needs its own array non-null, since that array's length is read first.
                if (useAddPath) {
                    char[] shifted = new char[state.length = sourceBytes.length];
                    state.position = 0;
                    while (true) {
                        int pos = state.position;
                        int end = state.length;
                        if (pos >= end) {
                            out[0] = new String(shifted);
                            return;
                        }
                        end--;
                        // Output is filled front to back from input read back to front. For three
                        // bytes, position 0 reads sourceBytes[2], position 1 reads [1] and
                        // position 2 reads [0]; each byte plus shift indexes the remapped table
                        // before seedKey is subtracted.
                        shifted[pos] = (char) (decodedChars[sourceBytes[end - pos] + shift] - seedKey);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            // Both arguments are the same DecodeState. This method is looked up
                            // with two Object parameters under its own cache key.
                            args[0] = state;
                            Map methodCache = ReflectionCache.methodCache;
                            Object cached = methodCache.get(-664867259);
                            if (cached == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class cls = (Class) ReflectionCache.loadClass((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 43,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 603,
                                        (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 2078));
                                byte zero = (byte) 0;
                                byte start = (byte) zero;
                                Method method = cls.getMethod(decodeString(zero, start, (byte) start), Object.class, Object.class);
                                methodCache.put(-664867259, method);
                                cached = method;
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break decode;
                        }
                    }
                } else if (useSubtractPath) {
                    char[] shifted = new char[state.length = xorChars.length];
                    state.position = 0;
                    while (true) {
                        int pos = state.position;
                        int end = state.length;
                        if (pos >= end) {
                            out[0] = new String(shifted);
                            return;
                        }
                        end--;
                        // This is the same reversed walk over xorChars, but here the shift is
                        // subtracted from the char before it indexes the table.
                        shifted[pos] = (char) (decodedChars[xorChars[end - pos] - shift] - seedKey);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = ReflectionCache.methodCache;
                            Object cached = methodCache.get(-664867259);
                            if (cached == null) {
                                int flingVel = ViewConfiguration.getMaximumFlingVelocity();
                                int gidArg = 603 - android.os.Process.getGidForName("");
                                Class cls = (Class) ReflectionCache.loadClass((flingVel >> 16) + 43,
                                        gidArg,
                                        (char) (2078 - View.getDefaultSize(0, 0)));
                                byte zero = (byte) 0;
                                byte start = (byte) zero;
                                Method method = cls.getMethod(decodeString(zero, start, (byte) start), Object.class, Object.class);
                                methodCache.put(-664867259, method);
                                cached = method;
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break decode;
                        }
                    }
                } else {
                    // This branch advances its own cursor instead of calling a reflected method,
                    // copying the cursor into state.position on each pass. indices is read in
                    // reverse like the other inputs.
                    char[] shifted = new char[state.length = indices.length];
                    while (true) {
                        state.position = cursor;
                        cursor = state.position;
                        int end = state.length;

                        if (cursor >= end) {
                            break;
                        }
                        end--;
                        shifted[cursor] = (char) (decodedChars[indices[end - cursor] - shift] - seedKey);
                        cursor++;
                    }
                    out[0] = new String(shifted);
                    return;
                }
            }
            // Method.invoke wraps whatever the target throws in InvocationTargetException, so the
            // cause is rethrown when present and the failure itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }
}
