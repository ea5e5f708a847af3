/*
 * Resolves identifiers and names from an AuthChannel into strings and offers a hex variant built
 * on the same path. resolveId and resolveName each take an o_2 chain from internalId, pass
 * decryptIdentifier and logError into it, and supply a fallback string from decryptString before
 * extracting the result. decryptIdentifier routes through dispatch to decodeArgs, which returns
 * its input unchanged unless it is null. decryptString expands the encoded input into a
 * CipherState buffer, decodes each char after a four-char header through a cached reflected
 * method, and shares the XOR key and counters kept in static fields.
 */
package com.lannono.sdk.internal;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.lannono.util.HexConverter;

import ia.o_2;

import java.lang.reflect.Method;
import java.util.Map;

public class StringResolver {
    private static byte[] encodedBytes = null;
    private static int seed = 0;
    private static long xorKey;
    private static int counterA;
    private static int counterB;
    private static int stateA;
    private static int stateB;
    /**
     * Source of the o_2 chains used by resolveId and resolveName.
     */
    @NonNull private final AuthChannel internalId;
    /**
     * Turns resolveId's result into hex for resolveHex.
     */
    private HexConverter hexConverter;

    static {
        // initEncodedBytes and initXorKey set the table and key that decodeName and decryptString
        // read, so both run before any resolve call can decode.
        initEncodedBytes();
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        initXorKey();
        ViewConfiguration.getJumpTapTimeout();
        stateB = (stateA + 1) % 128;
    }

    public StringResolver(@NonNull AuthChannel internalId, @NonNull HexConverter hexConverter) {
        this.internalId = internalId;
        this.hexConverter = hexConverter;
    }

    /**
     * Returns "" for a null or empty id, because TextUtils.isEmpty treats both as empty, and
     * internalId is not touched. Otherwise the result comes from the chain, with the decoded
     * fallback string handed to x.
     */
    @NonNull
    @WorkerThread
    public final String resolveId(@Nullable String id) {
        if (!TextUtils.isEmpty(id)) {
            stateB = (stateA + 35) % 128;
            o_2 result = internalId.getId()
                    .d(internalId.getId(id))
                    .t(StringResolver::decryptIdentifier)
                    .i(StringResolver::logError);
            // getPackedPositionGroup(0L) takes the group bits of 0 and yields 0, which becomes the
            // decode key.
            final int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
            Object[] objArr = new Object[1];
            decryptString("", packedPositionGroup, objArr);
            return (String) result.x(((String) objArr[0]).intern()).c();
        }
        int flow = stateB + 117;
        stateA = flow % 128;
        if (flow % 2 != 0) {
            int trap = 14 / 0;
        }
        return "";
    }

    /**
     * Follows the same path as resolveId but starts from the channel's authenticator challenge
     * data for userName and has no shortcut for empty input.
     */
    @NonNull
    public final String resolveName(@NonNull String userName) {
        stateB = (stateA + 57) % 128;
        o_2 result = internalId.getId()
                .d(internalId.getAuthenticatorChallengeData(userName))
                .t(StringResolver::decryptIdentifier)
                .i(StringResolver::logError);
        // makeMeasureSpec(0, 0) yields 0, so the fallback is decoded with key 0.
        final int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] objArr = new Object[1];
        decryptString("", makeMeasureSpec, objArr);
        String name = (String) result.x(((String) objArr[0]).intern()).c();
        stateA = (stateB + 109) % 128;
        return name;
    }

    /**
     * Hex form of resolveId(key); a null or empty key therefore converts the empty string.
     */
    @NonNull
    public final String resolveHex(@Nullable String key) {
        int flow = stateA + 41;
        stateB = flow % 128;
        String hex;
        if (flow % 2 == 0) {
            hex = hexConverter.convert(resolveId(key));
            int trap = 69 / 0;
        } else {
            hex = hexConverter.convert(resolveId(key));
        }
        stateB = (stateA + 33) % 128;
        return hex;
    }

    /**
     * Installs an empty table and a seed of 150; decodeName reads no entry when start is 0.
     */
    static void initEncodedBytes() {
        encodedBytes = new byte[] {};
        seed = 150;
    }

    /**
     * Invoked with the error from the chains in resolveId and resolveName.
     */
    private static void logError(@NonNull Throwable error) {
        int flow = stateB + 125;
        stateA = flow % 128;
        if (flow % 2 != 0) {
            SdkComponents.getInstance().getAuthMetadata();
            SystemClock.uptimeMillis();
            int trap = 82 / 0;
        } else {
            SdkComponents.getInstance().getAuthMetadata();
            SystemClock.uptimeMillis();
        }
        int flowAfter = stateB + 107;
        stateA = flowAfter % 128;
        if (flowAfter % 2 != 0) {
            throw null;
        }
    }

    /**
     * Used in two places: XORed with a constant to seed CipherState.expand, and passed raw as the
     * third argument of each per-char decode call.
     */
    static void initXorKey() {
        xorKey = -7552300677946860124L;
    }

    /** Returns the first argument, or a decoded fallback when it is null. */
    private static Object decodeArgs(Object[] args) {
        String value = (String) args[0];
        int flow = stateA + 55;
        stateB = flow % 128;
        if (flow % 2 == 0) {
            throw null;
        }
        // A non-null value passes through as-is, so decryptIdentifier returns any non-null input
        // unchanged.
        if (value != null) {
            return value;
        }
        // The key for decoding the fallback is the edge slop shifted right by 16 bits.
        int key = ViewConfiguration.getEdgeSlop() >> 16;
        Object[] objArr = new Object[1];
        decryptString("", key, objArr);
        String fallback = ((String) objArr[0]).intern();
        int flowAfter = stateA + 13;
        stateB = flowAfter % 128;
        if (flowAfter % 2 == 0) {
            throw null;
        }
        return fallback;
    }

    /**
     * Wraps the value in a one-element array for dispatch; the result comes from decodeArgs alone,
     * whatever the key arguments and the truncated clock value are.
     */
    @NonNull
    private static String decryptIdentifier(@Nullable String value) {
        return (String) dispatch(new Object[]{value}, -1477241044, 1477241044, (int) System.currentTimeMillis());
    }

    /**
     * The result depends only on args[0], as read by decodeArgs.
     */
    public static Object dispatch(Object[] args, int keyA, int keyB, int timestamp) {
        return decodeArgs(args);
    }

    /** Decodes an encoded string into out[0] through reflectively loaded helpers. */
    private static void decryptString(String encoded, int key, Object[] out) {
        // Any Throwable is rethrown unchecked through sneakyThrow.
        try {
            int flow = counterA;
            counterB = (flow + 47) % 128;
            Object chars;
            if (encoded != null) {
                flow += 105;
                counterB = flow % 128;
                if (flow % 2 == 0) {
                    encoded.toCharArray();
                    throw null;
                }
                chars = encoded.toCharArray();
            } else {
                chars = encoded;
            }
            char[] input = (char[]) chars;
            // expand returns the working buffer; its first four chars act as a header that is only
            // read as XOR input and never emitted.
            CipherState context = new CipherState();
            char[] buffer = CipherState.expand(xorKey
                    ^ 0xe3bece4323576386L, input, key);
            // Decoding starts after the header; only the reflected method called with the context
            // advances the index.
            context.index = 4;
            while (true) {
                int index = context.index;
                if (index >= buffer.length) {
                    break;
                }
                // offset records the payload position; for example, buffer index 6 is payload
                // position 2.
                int position = context.offset = index - 4;
                // Each payload char is XORed with header slot index % 4, so indexes 4, 5, 6, 7 and
                // 8 use slots 0, 1, 2, 3 and 0; writes start at 4, so header slots stay intact.
                long value = buffer[index] ^ buffer[index % 4];
                long offset = position;
                long seedKey = xorKey;
                Throwable error;
                failed:
                {
                    Map cache;
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        // The helper receives the masked char, its payload position and the raw
                        // xorKey, all as longs, and returns the decoded char.
                        args[2] = seedKey;
                        args[1] = offset;
                        args[0] = value;
                        cache = ReflectionCache.methods;
                        // Resolved once through ReflectionCache, then reused from the shared map.
                        Object method = cache.get(1602252108);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class type = (Class) ReflectionCache.loadClass(44
                                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    1727 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) (9303 - View.MeasureSpec.getSize(0)));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            // Passes size 1 here and 0 in the lookup below; both pass start 0, so
                            // decodeName returns one byte either way.
                            String name = decodeName(zero, zeroCopy, (byte) (zeroCopy + 1));
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = type.getMethod(name, parameterTypes);
                            cache.put(1602252108, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    // The decoded char replaces the masked one in place, while the header stays
                    // unchanged for later positions.
                    buffer[index] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = context;
                        args[0] = context;
                        Object method = cache.get(-32578746);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(44
                                    - TextUtils.indexOf("", "", 0), TextUtils.lastIndexOf("", '0') + 1259,
                                    (char) (View.combineMeasuredStates(0, 0) + 25207));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = type.getMethod(decodeName(zero, zeroCopy, (byte) zeroCopy), Object.class, Object.class);
                            cache.put(-32578746, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Unwraps InvocationTargetException so the helper's own exception propagates.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Drops the four header chars; a buffer of length 7 yields a 3-char string.
            out[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Produces a string of 1 - 4*start bytes: it starts from 105 - 6*size and subtracts the next
     * table entry for each further byte. With start 0 it returns one byte and never reads the
     * table. new String(bytes, 0) turns each byte into a char with a zero high byte.
     */
    private static String decodeName(byte base, int start, short size) {
        byte[] data = encodedBytes;
        int value = 105 - size * 6;
        int length = 1 - start * 4;
        int index = 3 - base * 4;
        byte[] result = new byte[length];
        int position;
        if (data == null) {
            value = -value + length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                return new String(result, 0);
            }
            index++;
            value = -data[index] + value;
            position = next;
        }
    }

    /**
     * Rethrows any Throwable without declaring it; the RuntimeException return type only lets
     * callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
