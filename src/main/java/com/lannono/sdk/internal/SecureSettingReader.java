/*
 * Collects one device attribute by reading a string from Android's secure settings through the
 * stored ContentResolver. readValue passes that string through the StringResolver and wraps it as
 * a StringValue. collect times this read with an ElapsedTimer, stores the value in the response
 * and records the elapsed milliseconds under the name from getKey; call returns the same value
 * without timing it. The setting name is produced at run time by decodeString, which turns each
 * character into a long through reflected methods cached in ReflectionCache.methodCache and then
 * XORs it with a key.
 */
package com.lannono.sdk.internal;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.util.Map;

public final class SecureSettingReader extends DeviceAttributeCollector {
    /**
     * Byte table walked by decodeName; set by initNameTable during class initialisation.
     */
    private static byte[] nameTable = null;
    private static int nameTableSeed = 0;
    /**
     * Static counters shared by every instance and thread; each update adds a constant and keeps
     * the remainder modulo 128, so the stored values stay within 0..127.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * Set once in the static block, then combined with a fixed constant in decodeString to form
     * the XOR mask.
     */
    private static long decodeKey;
    @NonNull
    private final StringResolver identityResolver;
    @NonNull
    private ContentResolver resolver;
    @NonNull
    private final ElapsedTimer timer;

    static {
        // Runs before any decodeName call, because decodeName reads nameTable.
        initNameTable();
        decodeCounterA = 0;
        decodeCounterB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        decodeKey = 6183531861885286860L;
    }

    public SecureSettingReader(@NonNull StringResolver identityResolver, @NonNull ContentResolver resolver) {
        this.identityResolver = identityResolver;
        this.resolver = resolver;
        // Reading the holder's static field forces the shared instance to be initialised.
        SdkConfigHolder sharedInstance = ((SdkConfigHolder.Holder) null).INSTANCE;
        this.timer = new ElapsedTimer();
    }

    /**
     * Reads the setting through dispatch, with this reader as the only argument, resolves it with
     * identityResolver.resolveId and wraps the result with StringValue.ofValue; both branches make
     * the same call.
     */
    private StringValue readValue() {
        int i = flowCounterA + 43;
        flowCounterB = i % 128;
        StringValue value;
        if (i % 2 == 0) {
            value = StringValue.ofValue(this.identityResolver.resolveId((String) dispatch(new Object[]{this},
                    1531092087, -1531092087, System.identityHashCode(this))));
            int i1 = 27 / 0;
        } else {
            value = StringValue.ofValue(this.identityResolver.resolveId((String) dispatch(new Object[]{this},
                    1531092087, -1531092087, System.identityHashCode(this))));
        }
        int i1 = flowCounterA + 79;
        flowCounterB = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 50 / 0;
        }
        return value;
    }

    @Override
    @NonNull
    public final String getKey() {
        // Returns the empty string, which collect uses as the name for the recorded duration.
        int i = flowCounterB + 7;
        flowCounterA = i % 128;
        if (i % 2 != 0) {
            int i1 = 8 / 0;
        }
        return "";
    }

    // Decodes a short name from the name table.
    private static String decodeName(byte b, short s, short s1) {
        // Builds a string of s1*2+1 bytes. The first byte comes from s*2+118, or from b+4 minus
        // that value when the table is null, and each later byte subtracts the next table entry,
        // starting at index b+5. With b=-1, s=0 and s1=0, as decodeString passes, the length is 1
        // and the table is never read.
        int i = s1 * 2 + 1;
        int i1 = s * 2 + 118;
        byte[] table = nameTable;
        int i2 = b + 4;
        byte[] result = new byte[i];
        int i3;
        if (table == null) {
            i3 = 0;
            i1 = i2 + -i1;
        } else {
            i3 = 0;
        }
        while (true) {
            i2++;
            int i4 = i3 + 1;
            result[i3] = (byte) i1;
            if (i4 == i) {
                // new String(bytes, 0) zeroes each char's high byte, so every byte becomes a char
                // in 0..255.
                return new String(result, 0);
            }
            byte b1 = table[i2];
            i3 = i4;
            i1 += -b1;
        }
    }

    // Decodes an encoded string with the given key and stores the result in out[0].
    private static void decodeString(String s, int key, Object[] out) {
        try {
            int i = decodeCounterB + 45;
            int i1 = i % 128;
            decodeCounterA = i1;
            if (i % 2 != 0) {
                throw null;
            }
            Object source;
            if (s != null) {
                i1 += 57;
                decodeCounterB = i1 % 128;
                source = s.toCharArray();
            } else {
                source = s;
            }
            char[] chars = (char[]) source;
            // The context carries the key and the current index to the reflected helpers. This
            // method only resets index to 0, so each loop advances only through the reflected call
            // that receives the context.
            DecodeContext context = new DecodeContext();
            context.key = key;
            int length = chars.length;
            // One long per input character; the second pass narrows each one to a char.
            long[] values = new long[length];
            context.index = 0;
            Throwable error;
            while (true) {
                int index = context.index;
                if (index >= chars.length) {
                    // First pass finished: the second pass copies each long into the result as a
                    // char.
                    char[] result = new char[length];
                    context.index = 0;
                    decodeCounterA = (decodeCounterB + 91) % 128;
                    while (true) {
                        int outIndex = context.index;
                        if (outIndex >= chars.length) {
                            String decoded = new String(result);
                            decodeCounterA = (decodeCounterB + 43) % 128;
                            out[0] = decoded;
                            return;
                        }
                        result[outIndex] = (char) (int) values[outIndex];
                        try {
                            Object[] params = new Object[2];
                            params[1] = context;
                            params[0] = context;
                            // Methods are cached under a fixed integer, so loadClass and getMethod
                            // run only on the first use and later calls reuse the Method.
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(2088093917);
                            if (method == null) {
                                int i2 = 43 - KeyEvent.getDeadChar(0, 0);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(i2,
                                        511 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(2088093917, method);
                            }
                            ((Method) method).invoke(null, params);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    break;
                }
                char ch = chars[index];
                Map cache;
                long longValue;
                try {
                    Object[] params = new Object[3];
                    params[2] = context;
                    params[1] = context;
                    // The character is passed boxed as an int together with the context twice; the
                    // reflected static method returns a boxed Long.
                    params[0] = (int) ch;
                    cache = ReflectionCache.methodCache;
                    Object method = cache.get(-1370889598);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class decoderClass = (Class) ReflectionCache.loadClass(51
                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                1768 - TextUtils.lastIndexOf("", '0', 0),
                                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 33073));
                        byte b = (byte) -1;
                        byte b1 = (byte) (b + 1);
                        method = decoderClass.getMethod(decodeName(b, b1, (byte) b1), int.class, Object.class, Object.class);
                        cache.put(-1370889598, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, params);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                // decodeKey never changes after the static block, so every character is XORed with
                // the same mask.
                values[index] = longValue
                        ^ (SecureSettingReader.decodeKey ^ 0xa4b0dcbed47b30f8L);
                try {
                    Object[] params = new Object[2];
                    params[1] = context;
                    params[0] = context;
                    Object method = cache.get(2088093917);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((android.os.Process.getThreadPriority(0)
                                + 20 >> 6) + 43, (ViewConfiguration.getTapTimeout() >> 16) + 511,
                                (char) (AndroidCharacter.getMirror('0') - 48)))
                                .getMethod("", Object.class, Object.class);
                        cache.put(2088093917, method);
                    }
                    ((Method) method).invoke(null, params);
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            // Reached only after a reflected call fails. Method.invoke wraps the target's
            // exception in an InvocationTargetException, so the cause is thrown when present, and
            // otherwise the original throwable.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets a checked Throwable leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Makes the same dispatch call as readValue but returns the raw setting without resolving it.
     */
    @SuppressLint("HardwareIds")
    private String resolveDeviceId() {
        return (String) dispatch(new Object[]{this}, 1531092087, -1531092087, System.identityHashCode(this));
    }

    /**
     * The three int arguments are ignored. args[0] must be a SecureSettingReader, or the cast in
     * readSecureSetting throws ClassCastException.
     */
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return readSecureSetting(args);
    }

    private static Object readSecureSetting(Object[] args) {
        SecureSettingReader reader = (SecureSettingReader) args[0];
        int i = flowCounterA + 29;
        flowCounterB = i % 128;
        int i1 = i % 2;
        ContentResolver resolver = reader.resolver;
        Object key;
        // View.combineMeasuredStates(0, 0) is 0, so both branches decode with key 52237.
        if (i1 == 0) {
            int i2 = 52237 >>> View.combineMeasuredStates(0, 0);
            Object[] decoded = new Object[1];
            decodeString("", i2, decoded);
            key = decoded[0];
        } else {
            int i2 = View.combineMeasuredStates(0, 0) + 52237;
            Object[] decoded = new Object[1];
            decodeString("", i2, decoded);
            key = decoded[0];
        }
        // The decoded name is interned before the query; Settings.Secure.getString returns null
        // when the setting is absent, and that null is what dispatch returns.
        String string = Settings.Secure.getString(resolver, ((String) key).intern());
        int i2 = flowCounterB + 19;
        flowCounterA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 82 / 0;
        }
        return string;
    }

    /**
     * Called from the static initialiser before any decoding takes place.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameTableSeed = 149;
    }

    @Override
    public final Object call() throws Exception {
        flowCounterB = (flowCounterA + 113) % 128;
        StringValue readValue = readValue();
        flowCounterA = (flowCounterB + 113) % 128;
        return readValue;
    }

    @Override
    public final void collect(@NonNull CollectionResponse response) {
        flowCounterA = (flowCounterB + 113) % 128;
        // uptimeMillis excludes deep sleep, and the start is taken right before readValue, so the
        // recorded duration covers only the read. For example, a start of 1000 and an end of 1012
        // record 12 under the key.
        this.timer.startTime = SystemClock.uptimeMillis();
        response.setValue(readValue());
        final String collectorName = getKey();
        ElapsedTimer record = this.timer;
        response.putDuration(collectorName, SystemClock.uptimeMillis() - record.startTime);
        int i = flowCounterA + 93;
        flowCounterB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * The cast to the inferred type parameter is unchecked, so any Throwable, checked or not, is
     * thrown unchanged; the RuntimeException return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
