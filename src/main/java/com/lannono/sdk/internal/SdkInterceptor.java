/*
 * Passes each OkHttp request through unchanged and returns the downstream response, while the
 * class's static setup decodes a name at load time and looks it up as a charset. Static fields
 * hold the shared decoding inputs (the byte table, its seed and the 64-bit XOR key) plus two pairs
 * of counters that the static block, intercept and decryptString update modulo 128. decryptString
 * turns each input char into a number through a reflectively loaded method, XORs it with a mask
 * derived from xorKey, and relies on a second reflected method to advance a shared DecodeState.
 * Both methods are cached in ReflectionCache.methods under integer keys.
 */
package com.lannono.sdk.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import okhttp3.internal.platform.Platform;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class SdkInterceptor implements Interceptor {
    /**
     * Table that decodeName reads as per-step increments; initEncodedBytes sets it in the static
     * block before any decode runs.
     */
    private static byte[] encodedBytes = null;
    private static int encodedSeed = 0;
    /**
     * Mixed with a fixed constant before each per-char XOR in decryptString, so the effective mask
     * is xorKey ^ 0xa4b0dcbed47b30f8.
     */
    private static long xorKey;
    /**
     * counterA and counterB are stepped by decryptString, and stateA and stateB by intercept and
     * the static block; the modulo keeps each new value below 128.
     */
    private static int counterA;
    private static int counterB;
    private static int stateA;
    private static int stateB;
    /**
     * Logger supplied at construction; the no-argument constructor uses Logger.DEFAULT.
     */
    private final Logger idSource;
    /**
     * volatile, so a write on one thread is visible to reads on others; starts at 0.
     */
    private volatile int callCount;

    static {
        // initEncodedBytes and initXorKey both run before decryptString below, which reads
        // encodedBytes through decodeName and reads xorKey for every char.
        initEncodedBytes();
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        initXorKey();
        // MeasureSpec.getSize(0) masks the mode bits off 0 and yields 0, so the key passed to
        // decryptString is 44563.
        int key = View.MeasureSpec.getSize(0) + 44563;
        Object[] out = new Object[1];
        decryptString("", key, out);
        // Charset.forName throws IllegalCharsetNameException or UnsupportedCharsetException when
        // the decoded name is not a supported charset, and that would fail class initialization.
        Charset.forName(((String) out[0]).intern());
        int flow = stateA + 63;
        stateB = flow % 128;
        if (flow % 2 == 0) {
            throw null;
        }
    }

    public SdkInterceptor() {
        this(Logger.DEFAULT);
    }

    public SdkInterceptor(Logger idSource) {
        this.callCount = 0;
        this.idSource = idSource;
    }

    /**
     * Builds a string of 1 - 2*size bytes: the first byte is the starting value, and each later
     * byte adds the next table entry to the running value. new String(bytes, 0) widens each byte
     * to a char with a zero high byte. With size 0, as in the only call here, the result has one
     * byte and the table is never read.
     */
    private static String decodeName(byte base, int start, int size) {
        byte[] data = encodedBytes;
        int twice = size * 2;
        int index = start * 2 + 4;
        int value = base * 4 + 118;
        byte[] result = new byte[1 - twice];
        int last = 0 - twice;
        int position;
        if (data == null) {
            int first = index;
            position = 0;
            index++;
            value = last + first;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                return new String(result, 0);
            }
            byte step = data[index];
            position++;
            index++;
            value += step;
        }
    }

    /**
     * Sets the 64-bit key that decryptString folds into every decoded value.
     */
    static void initXorKey() {
        xorKey = 1301948678422466766L;
    }

    /** Decodes an encoded string into out[0] through reflectively loaded helpers. */
    private static void decryptString(String encoded, int key, Object[] out) {
        // Every Throwable, reflection failures included, is rethrown unchecked through
        // sneakyThrow, so the method needs no throws clause.
        try {
            Object chars;
            if (encoded != null) {
                int flow = counterB + 57;
                counterA = flow % 128;
                if (flow % 2 != 0) {
                    chars = encoded.toCharArray();
                    int trap = 39 / 0;
                } else {
                    chars = encoded.toCharArray();
                }
            } else {
                chars = encoded;
            }
            char[] input = (char[]) chars;
            // DecodeState carries the key and the current index between this method and the
            // reflected helpers.
            DecodeState context = new DecodeState();
            context.key = key;
            int length = input.length;
            long[] values = new long[length];
            context.index = 0;
            Throwable error;
            // The loop never increments the index itself; it reads context.index on each pass, so
            // progress depends on the method called with the context at the end of the pass.
            while (true) {
                int index = context.index;
                if (index >= input.length) {
                    char[] output = new char[length];
                    context.index = 0;
                    while (true) {
                        int outIndex = context.index;
                        if (outIndex >= input.length) {
                            out[0] = new String(output);
                            return;
                        }
                        // The second pass narrows each stored long to a char, so n input chars
                        // give an n-char string; for example, 3 chars in give 3 chars out.
                        output[outIndex] = (char) (int) values[outIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = context;
                            args[0] = context;
                            // Lookups are cached by integer key, so loadClass and getMethod run
                            // only on the first miss; the first pass uses the same key, so
                            // whichever pass resolves it first serves the other.
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(2088093917);
                            if (method == null) {
                                int classId = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 43;
                                int classOffset = 511 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectionCache.loadClass(classId, classOffset,
                                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(2088093917, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Leaving with an error skips straight to the shared rethrow after the
                            // outer loop.
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                counterA = (counterB + 23) % 128;
                char c = input[index];
                Map cache;
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = context;
                    args[1] = context;
                    // The char goes in as its int code together with the context, and the helper
                    // returns the raw long for this position.
                    args[0] = (int) c;
                    cache = ReflectionCache.methods;
                    Object method = cache.get(-1370889598);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class type = (Class) ReflectionCache.loadClass((pointLength > 0.0F ? 1
                                : pointLength == 0.0F ? 0 : -1) + 50,
                                1770 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (char) (33073 - (ViewConfiguration.getTouchSlop() >> 8)));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = type.getMethod(decodeName(zero, zeroCopy, (byte) zeroCopy), int.class, Object.class, Object.class);
                        cache.put(-1370889598, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // Mask = xorKey ^ 0xa4b0dcbed47b30f8, recomputed for each char from the static
                // key.
                values[index] = value ^ (xorKey ^ 0xa4b0dcbed47b30f8L);
                try {
                    Object[] args = new Object[2];
                    args[1] = context;
                    args[0] = context;
                    Object method = cache.get(2088093917);
                    if (method == null) {
                        int classId = 43 - TextUtils.getTrimmedLength("");
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.loadClass(classId,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 511, (char) Color.red(0)))
                                .getMethod("", Object.class, Object.class);
                        cache.put(2088093917, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Continues only after the advance call succeeds; a failure falls through to
                    // the break with error set.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present to surface the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Installs an empty table and a seed of 249; decodeName reads no entry when it builds a
     * one-byte result.
     */
    static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        encodedSeed = 249;
    }

    /**
     * Forwards the request unchanged and returns the chain's response without altering headers or
     * body.
     */
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        int flow = stateB + 69;
        stateA = flow % 128;
        if (flow % 2 != 0) {
            chain.proceed(chain.request());
            throw null;
        }
        Response response = chain.proceed(chain.request());
        int flowAfter = stateB + 99;
        stateA = flowAfter % 128;
        if (flowAfter % 2 != 0) {
            throw null;
        }
        return response;
    }

    /**
     * Erases the checked type, letting any Throwable escape undeclared; callers write throw
     * sneakyThrow(t) so the compiler sees a throw, although the method itself never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Source passed to the constructor; DEFAULT is a single EmptyListener shared by every
     * interceptor built without arguments.
     */
    public interface Logger {
        Logger DEFAULT = new EmptyListener();

        private static void log(String message) {
            // Logs at level 4, which OkHttp's Platform uses for INFO, with no throwable attached.
            Platform.get().log(4, message, null);
        }
    }
}
