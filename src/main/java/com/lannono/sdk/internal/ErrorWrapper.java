package com.lannono.sdk.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

import diagnostics.Classifier;

import org.jetbrains.annotations.NotNull;

/**
 * Exception that wraps another throwable.
 */
public final class ErrorWrapper extends RuntimeException
{
    /**
     * Source bytes for decodeString; the byte at index 1 gives both the start offset and the
     * length used to build the reflective method names.
     */
    private static byte[] obfuscatedBytes;
    private static int decodeStage;
    /**
     * Character data read backwards by the decryptInto loop when the count flag is 0; it is also
     * the table read when dataBytes is null.
     */
    private static short[] shortTable;
    /**
     * Rolling counters kept in the range 0 to 127 by the modulo 128 steps; they only decide
     * branches and are rewritten on each call.
     */
    private static int callCounter;
    private static int callCounterNext;
    private static int stateIndex;
    private static int stateSeed;
    /**
     * Keys passed as arguments to the reflective helpers or mixed into table indexes in
     * decryptInto.
     */
    private static int keyA;
    private static int keyB;
    private static int keyC;
    /**
     * Byte source for decryptInto; the static block sets it to an empty array, so the null checks
     * on it find it non-null.
     */
    private static byte[] dataBytes;

    /**
     * Kept as its own field so toString can pass the wrapped throwable to Classifier.describe.
     */
    private final Throwable cause;

    static {
        initialize();
        callCounter = 0;
        callCounterNext = 1;
        stateIndex = 0;
        stateSeed = 1;
        keyA = -887187403;
        keyB = -1376427129;
        keyC = 1104405685;
        dataBytes = new byte[]{};
    }

    public ErrorWrapper(Throwable cause)
    {
        // Passing the cause to super as well keeps getCause and stack traces consistent with the
        // stored field.
        super(cause);
        this.cause = cause;
    }

    @NotNull
    @Override
    public final String toString()
    {
        // With stateSeed at 1, step is 122, which is even, so the throw is skipped and stateIndex
        // becomes 122.
        int seed = stateSeed;
        int step = seed + 121;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        Throwable cause = this.cause;
        String description;
        if (cause != null)
        {
            // Adding 27 gives 28 when the seed is 1; that is even, so describe is called once and
            // its result is used.
            seed += 27;
            stateIndex = seed % 128;
            if (seed % 2 != 0) {
                Classifier.describe(cause);
                throw null;
            }
            description = Classifier.describe(cause);
            // A null description falls through to the fallback text instead of returning null.
            if (description != null)
            {
                return description;
            }
        }

        // Fallback text is decoded from the static tables
        short carry = (short) View.resolveSizeAndState(0, 0, 0);
        // Each argument below mixes a fixed number with a framework call; the result is passed to
        // decryptInto as a key offset, a mask, an XOR byte or an additive byte.
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int keyOffset = -1726741473 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        int mask = 333019363 - TextUtils.lastIndexOf("", '0', 0);
        int xorByte = KeyEvent.normalizeMetaState(0) - 73;
        byte v = (byte) (-41 - TextUtils.indexOf("", '0', 0, 0));
        Object[] output = new Object[1];
        decryptInto(carry, keyOffset, mask, xorByte, v, output);
        // Interning means repeated calls return the same String instance for equal text.
        description = ((String) output[0]).intern();
        return description;
    }

    private static String decodeString(int offset, short shift, int length) {
        int carry = 100 - shift * 2;
        byte[] data = obfuscatedBytes;
        int tripled = length * 3;
        int position = offset + 4;
        byte[] buffer = new byte[1 - tripled];
        int last = 0 - tripled;
        int pos;
        if (data == null) {
            carry += last;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            buffer[pos] = (byte) carry;
            position++;
            int nextPos = pos + 1;
            if (pos == last) {
                return new String(buffer, 0);
            }
            carry += data[position];
            pos = nextPos;
        }
    }

    /**
     * Writes one String into output[0]. A reflective int(int, int) helper first returns a length.
     * When that length is -1, the length is re-read from dataBytes or shortTable. When the length
     * is positive, one character comes from a second helper, and the rest are read backwards from
     * the tables. Any failure leaves the labelled block and is rethrown.
     */
    private static void decryptInto(short carry, int keyOffset, int mask, int xorByte, byte v, Object[] output) {
        try {
            // info carries position, index, current and previous characters between this method
            // and the helper that writes the first character.
            TextDecodeState info = new TextDecodeState();
            StringBuilder sb = new StringBuilder();
            int code = keyB;
            Throwable failure;
            // Helper methods are looked up reflectively and cached by id
            invocation:
            {
                int rawValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = code;
                    args[0] = xorByte;
                    Map cache = ReflectionCache.methodCache;
                    // The Method found here is cached under this id, so the class load and the
                    // decodeString call happen only on the first use.
                    Object method = cache.get(2028847755);
                    if (method == null) {
                        Class clazz = (Class) ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration()
                                >> 16) + 43, TextUtils.getOffsetAfter("", 0) + 2939,
                                (char) KeyEvent.normalizeMetaState(0));
                        byte firstByte = obfuscatedBytes[1];
                        byte shift = firstByte;
                        String methodName = decodeString((byte) -firstByte, shift, (byte) (shift - 1));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = clazz.getMethod(methodName, parameterTypes);
                        cache.put(2028847755, method);
                    }
                    // Reflective invoke wraps errors thrown by the helper; the catch records them
                    // and jumps to the rethrow below the labelled block.
                    rawValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break invocation;
                }

                int prefixOffset;
                // A result of -1 sets the flag that makes the code re-read the length from the
                // tables and add 1 to the start position.
                if (rawValue == -1) {
                    prefixOffset = 1;
                } else {
                    prefixOffset = 0;
                }

                if (prefixOffset != 0) {
                    byte[] data = dataBytes;
                    // Every byte of dataBytes goes through a second cached helper, one call per
                    // byte; with the empty array from the static block, the loop runs zero times.
                    if (data != null) {
                        int step = callCounterNext + 75;
                        callCounter = step % 128;
                        int length;
                        byte[] newData;
                        if (step % 2 != 0) {
                            length = data.length;
                            newData = new byte[length];
                        } else {
                            length = data.length;
                            newData = new byte[length];
                        }
                        for (int index = 0; index < length; index++) {
                            byte original = data[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) original};
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(-1290579906);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) ReflectionCache.loadClass(61
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                            52 - Color.alpha(0),
                                            (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 31936)))
                                            .getMethod("", int.class);
                                    cache.put(-1290579906, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break invocation;
                            }
                            newData[index] = byteValue;
                        }
                        data = newData;
                    }

                    if (data != null) {
                        byte[] table = dataBytes;
                        int key = keyA;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = keyOffset;
                            Map cache = ReflectionCache.methodCache;
                            // The same cache id as the first lookup, so the helper Method found
                            // there is reused here.
                            Object method = cache.get(2028847755);
                            if (method == null) {
                                int nameLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 43;
                                int nameOffset = 2939 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class clazz = (Class) ReflectionCache.loadClass(nameLength, nameOffset,
                                        (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                byte firstByte = obfuscatedBytes[1];
                                byte shift = firstByte;
                                String methodName = decodeString((byte) -firstByte, shift, (byte) (shift - 1));
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = clazz.getMethod(methodName, parameterTypes);
                                cache.put(2028847755, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break invocation;
                        }
                        // The cast keeps only the low byte of the XOR with the 64-bit constant, so
                        // the length here stays in the range -128 to 127.
                        rawValue = (byte) ((byte) (int) (table[index] ^ 0x38d24edbadf563d7L)
                                + (int) (keyB ^ 0x38d24edbadf563d7L));
                    } else {
                        rawValue = (short) ((short) (int) (shortTable[keyOffset
                                + (int) (keyA ^ 0x38d24edbadf563d7L)] ^ 0x38d24edbadf563d7L)
                                + (int) (keyB ^ 0x38d24edbadf563d7L));
                    }
                }

                // A result of 0 or less skips all decoding, and output[0] becomes the empty
                // string.
                if (rawValue > 0) {
                    int step = callCounter + 105;
                    callCounterNext = step % 128;
                    int start;
                    int prefix;
                    // The parity of the counter step chooses one of two formulas for the start
                    // position; both add the key-derived term and the -1 flag.
                    if (step % 2 == 0) {
                        start = (keyOffset << rawValue >>> 3) + (int) (keyA ^ 0x38d24edbadf563d7L);
                        if (prefixOffset == 0) {
                            prefix = 0;
                        } else {
                            prefix = 1;
                        }
                    } else {
                        start = keyOffset + rawValue - 2 + (int) (keyA ^ 0x38d24edbadf563d7L);
                        if (prefixOffset == 0) {
                            prefix = 0;
                        } else {
                            prefix = 1;
                        }
                    }
                    // Later characters are read from this index downwards, because the loop
                    // post-decrements info.position.
                    info.position = start + prefix;

                    int codeC = keyC;
                    Object appended;
                    // The four-argument helper is expected to fill info.current with the first
                    // character; the code then appends that character to the StringBuilder the
                    // helper returns.
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = codeC;
                        args[1] = mask;
                        args[0] = info;
                        Map cache = ReflectionCache.methodCache;
                        Object method = cache.get(1644230505);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class clazz = (Class) ReflectionCache.loadClass((elapsedRealtimeNanos
                                    < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 81,
                                    1012 - (ViewConfiguration.getEdgeSlop() >> 16),
                                    (char) (-1 - MotionEvent.axisFromString("")));
                            byte firstByte = (byte) -obfuscatedBytes[1];
                            byte shift = (byte) (firstByte + 1);
                            String methodName = decodeString(firstByte, shift, (byte) shift);
                            Class[] parameterTypes = new Class[4];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            parameterTypes[3] = Object.class;
                            method = clazz.getMethod(methodName, parameterTypes);
                            cache.put(1644230505, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break invocation;
                    }
                    ((StringBuilder) appended).append(info.current);
                    // Each following character is the previous character plus a table entry
                    // adjusted by carry and v, so previous must be set before the loop.
                    info.previous = info.current;

                    byte[] data = dataBytes;
                    // This decoded copy only decides the count flag below; the loop still reads
                    // dataBytes directly.
                    if (data != null) {
                        int length = data.length;
                        byte[] decoded = new byte[length];
                        for (int index = 0; index < length; index++) {
                            callCounterNext = (callCounter + 45) % 128;
                            decoded[index] = (byte) (int) (data[index] ^ 0x38d24edbadf563d7L);
                        }
                        data = decoded;
                    }

                    int count;
                    // A non-null dataBytes sets count to 1, so the loop reads bytes from
                    // dataBytes; otherwise count is 0 and it reads shortTable.
                    if (data != null) {
                        callCounter = (callCounterNext + 83) % 128;
                        count = 1;
                    } else {
                        count = 0;
                    }

                    // The index starts at 1 because the first character is already appended, so
                    // the loop adds rawValue - 1 more; for example, a length of 4 appends 3 table
                    // characters.
                    info.index = 1;
                    while (info.index < rawValue) {
                        int next = (callCounter + 59) % 128;
                        callCounterNext = next;
                        if ((count ^ 1) != 0) {
                            short word = (short) (int) (shortTable[info.position--] ^ 0x38d24edbadf563d7L);
                            info.current = (char) (info.previous
                                    + ((short) (word + carry) ^ v));
                        } else {
                            next += 97;
                            callCounter = next % 128;
                            byte byteValue = (byte) (int) (dataBytes[info.position--]
                                    ^ 0x38d24edbadf563d7L);
                            info.current = (char) (info.previous
                                    + ((byte) (byteValue + carry) ^ v));
                        }
                        sb.append(info.current);
                        info.previous = info.current;
                        info.index++;
                    }
                }

                // Store decrypted string into output
                output[0] = sb.toString();
                return;
            }
            // Unwrapping the cause rethrows the helper's own exception instead of the reflection
            // wrapper around it.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows every failure as it is, including checked exceptions, without declaring
            // them.
            throw sneakyThrow(thrown);
        }
    }

    static void initialize() {
        obfuscatedBytes = new byte[]{};
        decodeStage = 7;
    }

    /**
     * The unchecked cast to T is erased, so the original throwable is thrown unchanged; the
     * RuntimeException return type only lets callers write throw sneakyThrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
