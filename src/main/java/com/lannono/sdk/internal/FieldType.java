/*
 * Builds a small key-to-value map at construction, picks the value for the caller's key, and keeps
 * it with a name in a NamedValues that getState returns. Every map key and value comes from
 * decode, which expands its input with CipherState, then rewrites each character from position 4
 * onward through a static method found by reflection. A second reflected method advances the
 * cipher state. Both methods are cached in ReflectionCache.methods under integer keys, so only the
 * first decode pays for the lookup. The static initializer must run first, because decode reads
 * cipherKey and decodeName reads the name table. The counters are static and shared by all
 * instances without synchronization.
 */
package com.lannono.sdk.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Looks up a value for a key in a table of encoded keys and values and wraps it,
 * together with a name, in a {@link NamedValues}.
 */
public final class FieldType {
    private static byte[] nameTable = null;
    private static int nameSeed = 0;
    private static long cipherKey;
    private static int decodeCounter;
    private static int decodeStep;
    private static int stateCounter;
    private static int stateStep;
    private final NamedValues state;

    static {
        // The table and key are set before anything else in the class runs, since decode and
        // decodeName read them.
        initNameTable();
        decodeCounter = 0;
        decodeStep = 1;
        stateCounter = 0;
        stateStep = 1;
        initCipherKey();
        // These platform calls only run for their side effects; their return values are not kept.
        ViewConfiguration.getFadingEdgeLength();
        ViewConfiguration.getScrollBarFadeDuration();
        Color.green(0);
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        TextUtils.indexOf("", '0');
        ViewConfiguration.getMaximumDrawingCacheSize();
        TextUtils.indexOf("", '0');
        // With stateStep set to 1 above, stateCounter starts at 36.
        stateCounter = (stateStep + 35) % 128;
    }

    /**
     * Decodes a method name used for reflective lookups from the name table.
     */
    private static String decodeName(short length, short seed, short offset) {
        // The first byte is seed * 6 + 99. Each later byte subtracts the next table entry,
        // starting at offset + 5, and the array holds length * 3 + 1 bytes. With length 0, the
        // loop writes one byte and returns without reading the table.
        byte[] table = nameTable;
        int value = seed * 6 + 99;
        int index = offset + 4;
        int last = length * 3;
        byte[] bytes = new byte[last + 1];
        int position;
        if (table == null) {
            value += -last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // The high-byte String constructor maps each byte to a char with a zero high byte.
                return new String(bytes, 0);
            }
            index++;
            value += -table[index];
            position = next;
        }
    }

    public FieldType(String key, String name) {
        AbstractMap map = new HashMap<>();
        // Each entry's decode index is built from platform calls with shifts or offsets. The index
        // therefore depends on what those calls return at run time.
        int keyIndex1 = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        Object[] keyOut1 = new Object[1];
        decode("", keyIndex1, keyOut1);
        String key1 = ((String) keyOut1[0]).intern();
        String value = "";
        // indexOf finds nothing in an empty string and returns -1, so this index is -1 - (-1) = 0.
        int valueIndex1 = -1 - TextUtils.indexOf("", '0', 0);
        Object[] valueOut1 = new Object[1];
        decode("",
                valueIndex1, valueOut1);
        map.put(key1, ((String) valueOut1[0]).intern());
        int keyIndex2 = View.resolveSize(0, 0);
        Object[] keyOut2 = new Object[1];
        decode("", keyIndex2, keyOut2);
        String key2 = ((String) keyOut2[0]).intern();
        int valueIndex2 = ViewConfiguration.getKeyRepeatTimeout() >> 16;
        Object[] valueOut2 = new Object[1];
        decode("",
                valueIndex2, valueOut2);
        map.put(key2, ((String) valueOut2[0]).intern());
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // This is 1 minus the sign of the elapsed-time clock. A positive clock reading gives 0.
        int keyIndex3 = 1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        Object[] keyOut3 = new Object[1];
        decode("", keyIndex3, keyOut3);
        String key3 = ((String) keyOut3[0]).intern();
        int valueIndex3 = ImageFormat.getBitsPerPixel(0) + 1;
        Object[] valueOut3 = new Object[1];
        decode("",
                valueIndex3, valueOut3);
        map.put(key3, ((String) valueOut3[0]).intern());
        int keyIndex4 = ViewConfiguration.getTouchSlop() >> 8;
        Object[] keyOut4 = new Object[1];
        decode("", keyIndex4, keyOut4);
        String key4 = ((String) keyOut4[0]).intern();
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // The index is the sign of the conversion result: 1, 0 or -1.
        int valueIndex4 = convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
        Object[] valueOut4 = new Object[1];
        decode("",
                valueIndex4, valueOut4);
        map.put(key4, ((String) valueOut4[0]).intern());
        // An unknown key leaves value as the empty string. If two decoded keys are equal, the
        // later put has already replaced the earlier value.
        if (map.containsKey(key)) {
            value = (String) map.get(key);
            Objects.requireNonNull(value);
        }
        // The result wraps the caller's name and a one-element list holding the chosen value.
        state = new NamedValues(name, Collections.singletonList(value));
    }

    /**
     * Decodes an encoded string; the result is stored in {@code out[0]}.
     */
    private static void decode(String encoded, int index, Object[] out) {
        try {
            Object source;
            // A null input is passed to expand as a null char array.
            if (encoded != null) {
                decodeCounter = (decodeStep + 109) % 128;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            CipherState cipher = new CipherState();
            char[] decoded = CipherState.expand(cipherKey
                    ^ 0xe3bece4323576386L, chars, index);
            cipher.position = 4;
            while (true) {
                int position = cipher.position;
                if (position >= decoded.length) {
                    break;
                }
                decodeCounter = (decodeStep + 125) % 128;
                int outputIndex = cipher.outputIndex = position - 4;
                // Each character is mixed with one of the four leading characters, chosen by
                // position % 4.
                long mixed = decoded[position]
                        ^ decoded[position % 4];
                long outputPosition = outputIndex;
                long key = cipherKey;
                Throwable failure;
                invoke: {
                    Map cache;
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = outputPosition;
                        args[0] = mixed;
                        cache = ReflectionCache.methods;
                        // The reflected method is looked up once and then reused from the shared
                        // cache under this integer key.
                        Object method = cache.get(1602252108);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0)
                                    + 44, 1726 - (ViewConfiguration.getEdgeSlop() >> 16),
                                    (char) (Color.green(0) + 9303));
                            byte zero = (byte) 0;
                            byte seed = (byte) zero;
                            String methodName = decodeName(zero, seed, (byte) (seed - 1));
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = owner.getMethod(methodName, parameterTypes);
                            cache.put(1602252108, method);
                        }
                        // The reflected static method takes three longs and returns a boxed
                        // Character, which is unboxed here.
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invoke;
                    }
                    // The rewritten character replaces the original in place, so later reads of
                    // the array see decoded data.
                    decoded[position] = decodedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cipher;
                        args[0] = cipher;
                        Object method = cache.get(-32578746);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                    '0') + 45, 1258 - Gravity.getAbsoluteGravity(0, 0),
                                    (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 25207));
                            byte zero = (byte) 0;
                            byte seed = (byte) (zero + 1);
                            method = owner.getMethod(decodeName(zero, seed, (byte) -seed), Object.class, Object.class);
                            cache.put(-32578746, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // An exception thrown inside a reflected method arrives wrapped, so its cause is
                // thrown when present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String text = new String(decoded, 4, decoded.length - 4);
            // decodeStep is only ever assigned 1, so step is 108. It is even, no exception is
            // thrown, and the text is stored.
            int step = decodeStep + 107;
            decodeCounter = step % 128;
            if (step % 2 != 0) {
                // throw null raises a NullPointerException.
                throw null;
            }
            out[0] = text;
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates unchanged without being declared.
            throw rethrow(thrown);
        }
    }

    static void initCipherKey() {
        cipherKey = -7483621996442692764L;
    }

    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 44;
    }

    public final NamedValues getState() {
        // On the first call, stateStep becomes (36 + 69) % 128 = 105, next is 156, and
        // stateCounter becomes 28. Since 156 is even, the state is returned.
        int i = stateStep = (stateCounter + 69) % 128;
        NamedValues state = this.state;
        int next = i + 51;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return state;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, which lets a checked Throwable escape a method that
        // declares only RuntimeException.
        throw (T) thrown;
    }
}
