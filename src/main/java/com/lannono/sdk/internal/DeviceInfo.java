/*
 * Holds device facts that Gson serializes through the @Expose fields; maker, model, device,
 * incremental build and the construction time in milliseconds are taken when the object is
 * created. The constructor gets the OS name from decryptString, which combines per-call seeds with
 * the static tables and keys, and takes the OS version from Build.VERSION.RELEASE. decryptString
 * resolves helper methods by reflection once, caches them in ReflectionCache.methods under fixed
 * int keys, and rethrows any failure unchecked through sneakyThrow. The static counters stateA and
 * stateB are shared by every call.
 */
package com.lannono.sdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;

import java.lang.reflect.Method;
import java.util.Map;

public class DeviceInfo implements JsonModel {

    /**
     * Tables and keys that decodeString and decryptString read; the static initializer sets each
     * of them except cipherShorts.
     */
    private static byte[] encodedBytes;
    private static int keyOffset;
    private static byte[] cipherBytes;
    private static int charKey;
    private static int lengthKey;
    private static int indexKey;
    /**
     * Counters that start at 0 and 1 and are only ever set to (other value + constant) % 128, so
     * each stays within 0..127; being static, every construction advances the same pair.
     */
    private static int stateA;
    private static int stateB;
    private static short[] cipherShorts;

    @Expose
    @SerializedName("deviceMake")
    @NonNull
    private String deviceMake = Build.MANUFACTURER;

    @Expose
    @SerializedName("deviceModel")
    @NonNull
    private String deviceModel = Build.MODEL;

    @Expose
    @SerializedName("deviceName")
    @NonNull
    private String deviceName = Build.DEVICE;

    @Expose
    @SerializedName("deviceVersion")
    @NonNull
    private String deviceVersion = Build.VERSION.INCREMENTAL;

    /**
     * Field initializers run before the constructor body, so this is the creation time as a
     * decimal count of milliseconds since the epoch.
     */
    @Expose
    @SerializedName("deviceTime")
    @NonNull
    private String deviceTime = String.valueOf(System.currentTimeMillis());

    @Expose
    @SerializedName("os")
    @NonNull
    private String osName;

    @Expose
    @SerializedName("osVersion")
    @NonNull
    private String osVersion;

    public DeviceInfo() {
        // Each seed is computed from platform calls at run time; decryptString takes them with a
        // one-element array and places the built String in result[0].
        short charAdd = (short) (-43 - ExpandableListView.getPackedPositionGroup(0L));
        int indexSeed = 774695611 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int firstCharSeed = TextUtils.getCapsMode("", 0, 0) - 829454106;
        int lengthSeed = TextUtils.indexOf("", '0', 0) - 77;
        byte xorKey = (byte) Color.green(0);
        Object[] result = new Object[1];
        decryptString(charAdd, indexSeed, firstCharSeed, lengthSeed, xorKey, result);
        this.osName = ((String) result[0]).intern();
        this.osVersion = Build.VERSION.RELEASE;
    }

    // Builds a short string from the given seeds and the encoded byte table.
    private static String decodeString(int start, int seed, short count) {
        // The output length is 1 - 4*count, so count 0 gives one byte and count -1 gives five; the
        // first byte is 100 - 2*seed, or length minus (3 - 2*start) when encodedBytes is null.
        int length = 1 - count * 4;
        int value = 100 - seed * 2;
        byte[] data = encodedBytes;
        int index = 3 - start * 2;
        byte[] out = new byte[length];
        int pos = 0;
        if (data == null) {
            value = -index + length;
        }
        // Each later byte is the previous one minus the next table entry; index is incremented
        // after each write and before the read, so the first entry read is data[4 - 2*start].
        while (true) {
            int next = pos + 1;
            out[pos] = (byte) value;
            index++;
            if (next == length) {
                // The (bytes, hibyte) String constructor with hibyte 0 turns each byte into the
                // char of its unsigned value, 0 to 255.
                return new String(out, 0);
            }
            byte delta = data[index];
            pos = next;
            value = -delta + value;
        }
    }

    // Decrypts a string from the given seeds and stores it in result[0].
    private static void decryptString(short charAdd, int indexSeed, int firstCharSeed, int lengthSeed, byte xorKey, Object[] result) {
        // state carries the index, position and current and previous characters between this
        // method and the reflective helper.
        DecoderState state = new DecoderState();
        StringBuilder sb = new StringBuilder();
        int length;
        try {
            Object[] args = {lengthSeed, lengthKey};
            Map cache = ReflectionCache.methods;
            // The Method is resolved once by loading a class through ReflectionCache.loadClass and
            // looking up a two-int method, then reused; the index lookup below uses the same key,
            // so whichever block runs first fills it for both.
            Object method = cache.get(2028847755);
            if (method == null) {
                Class<?> target = (Class<?>) ReflectionCache.loadClass(43 - KeyEvent.keyCodeFromString(""),
                        2939 - (android.os.Process.myTid() >> 22), (char) KeyEvent.normalizeMetaState(0));
                byte zero = (byte) 0;
                byte one = (byte) (zero + 1);
                method = target.getMethod(decodeString(zero, one, (byte) (one - 1)), int.class, int.class);
                cache.put(2028847755, method);
            }
            // The invoke target is null, so the resolved method must be static.
            length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // Reflection wraps the helper's own exception, so its cause is preferred and rethrown
            // as is.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
        // A length of -1 means the length is taken from the tables instead; fromTable records this
        // and later adds 1 to the start index.
        int fromTable = length == -1 ? 1 : 0;
        if (fromTable != 0) {
            byte[] data = cipherBytes;
            if (data != null) {
                stateA = (stateB + 69) % 128;
                int count = data.length;
                byte[] decoded = new byte[count];
                // Each byte goes through a reflectively resolved one-int helper and the results
                // fill a new array; cipherBytes itself is left as it is.
                for (int k = 0; k < count; k++) {
                    byte value = data[k];
                    byte decodedValue;
                    try {
                        Object[] args = {(int) value};
                        Map cache = ReflectionCache.methods;
                        Object method = cache.get(-1290579906);
                        if (method == null) {
                            int first = android.os.Process.getGidForName("") + 61;
                            int second = 52 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class<?>) ReflectionCache.loadClass(first, second,
                                    (char) (31937 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))))
                                    .getMethod("", int.class);
                            cache.put(-1290579906, method);
                        }
                        decodedValue = (Byte) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw sneakyThrow(cause != null ? cause : e);
                    }
                    decoded[k] = decodedValue;
                }
                data = decoded;
            }
            if (data != null) {
                byte[] raw = cipherBytes;
                int rawIndex;
                try {
                    Object[] args = {indexSeed, indexKey};
                    Map cache = ReflectionCache.methods;
                    Object method = cache.get(2028847755);
                    if (method == null) {
                        Class<?> target = (Class<?>) ReflectionCache.loadClass((android.os.Process.getThreadPriority(0)
                                + 20 >> 6) + 43, 2939 - (android.os.Process.myPid() >> 22),
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        method = target.getMethod(decodeString(zero, one, (byte) (one - 1)), int.class, int.class);
                        cache.put(2028847755, method);
                    }
                    rawIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw sneakyThrow(cause != null ? cause : e);
                }
                // Only the low bits of the long constant survive the int and byte casts, and the
                // byte cast keeps the low 8 bits of the sum.
                length = (byte) ((byte) (int) (raw[rawIndex] ^ 0x38d24edbadf563d7L)
                        + (int) (lengthKey ^ 0x38d24edbadf563d7L));
            } else {
                // Without a byte table the length comes from cipherShorts, indexed by indexSeed
                // plus the XOR-ed indexKey.
                length = (short) ((short) (int) (cipherShorts[indexSeed
                        + (int) (indexKey ^ 0x38d24edbadf563d7L)] ^ 0x38d24edbadf563d7L)
                        + (int) (lengthKey ^ 0x38d24edbadf563d7L));
            }
        }
        // A zero or negative length skips character building, so result[0] becomes an empty
        // string.
        if (length > 0) {
            int step = stateB + 71;
            stateA = step % 128;
            int start;
            int extra;
            // The parity of stateB + 71 picks one of two formulas for the start index, and stateA
            // is updated from the same sum.
            if (step % 2 != 0) {
                start = (indexSeed << length) + 5 >>> (int) (indexKey % 4094421716656546775L);
                extra = fromTable == 0 ? 0 : 1;
            } else {
                start = indexSeed + length - 2 + (int) (indexKey ^ 0x38d24edbadf563d7L);
                extra = fromTable == 0 ? 0 : 1;
            }
            state.index = start + extra;
            Object target;
            try {
                // The helper receives state, firstCharSeed, charKey and sb; its return value is
                // treated as the StringBuilder and gets state.currentChar as the first character.
                Object[] args = {state, firstCharSeed, charKey, sb};
                Map cache = ReflectionCache.methods;
                Object method = cache.get(1644230505);
                if (method == null) {
                    Class<?> owner = (Class<?>) ReflectionCache.loadClass(82
                            - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 1012,
                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                    byte zero = (byte) 0;
                    method = owner.getMethod(decodeString(zero, zero, zero),
                            Object.class, int.class, int.class, Object.class);
                    cache.put(1644230505, method);
                }
                target = ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
            ((StringBuilder) target).append(state.currentChar);
            state.previousChar = state.currentChar;
            // The XOR-ed copy only decides, by being non-null, which table the loop reads; the
            // loop re-reads cipherBytes and applies the XOR per element.
            byte[] data = cipherBytes;
            if (data != null) {
                int count = data.length;
                byte[] decoded = new byte[count];
                stateB = (stateA + 17) % 128;
                for (int k = 0; k < count; k++) {
                    decoded[k] = (byte) (int) (data[k] ^ 0x38d24edbadf563d7L);
                }
                data = decoded;
            }
            int position;
            int useBytes;
            if (data != null) {
                position = 1;
                useBytes = 1;
            } else {
                stateA = (stateB + 37) % 128;
                position = 1;
                useBytes = 0;
            }
            // Characters 1 to length - 1 each come from the previous one as previous + ((element +
            // charAdd) ^ xorKey), reading the table backwards from state.index; for example,
            // previous 65 with an element term of 3 and xorKey 1 gives 65 + 2 = 67.
            while (true) {
                state.position = position;
                if (state.position >= length) {
                    break;
                }
                int loopCounter = (stateA + 123) % 128;
                stateB = loopCounter;
                if (useBytes != 0) {
                    loopCounter += 25;
                    stateA = loopCounter % 128;
                    byte value = (byte) (int) (cipherBytes[state.index--] ^ 0x38d24edbadf563d7L);
                    state.currentChar = (char) (state.previousChar + ((byte) (value + charAdd) ^ xorKey));
                } else {
                    short value = (short) (int) (cipherShorts[state.index--] ^ 0x38d24edbadf563d7L);
                    state.currentChar = (char) (state.previousChar + ((short) (value + charAdd) ^ xorKey));
                }
                sb.append(state.currentChar);
                state.previousChar = state.currentChar;
                position = state.position + 1;
            }
        }
        result[0] = sb.toString();
    }

    /**
     * Sets encodedBytes and keyOffset; the static initializer calls it before assigning the
     * counters and keys.
     */
    static void initDecoderData() {
        encodedBytes = new byte[]{};
        keyOffset = 230;
    }

    static {
        // Runs once when the class is loaded, so the tables, keys and counters are set before any
        // constructor calls decryptString.
        initDecoderData();
        stateA = 0;
        stateB = 1;
        indexKey = 2082895506;
        lengthKey = -1376427110;
        charKey = -1669000052;
        cipherBytes = new byte[]{};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so checked exceptions pass without a throws
        // clause; the RuntimeException return type lets callers write throw sneakyThrow(...), so
        // the compiler treats the catch block as ending there.
        throw (T) thrown;
    }

    // The device facts SdkHeadersInterceptor sends as headers; the SDK version is the fixed string
    // DeviceInfo.2.java's default implementation reports.
    @NonNull
    public String getMake() {
        return deviceMake;
    }

    @NonNull
    public String getModel() {
        return deviceModel;
    }

    @NonNull
    public String getOsVersion() {
        return osVersion;
    }

    @NonNull
    public String getDeviceVersion() {
        return deviceVersion;
    }

    @NonNull
    public String getSdkVersion() {
        return "5.26.3.1914689156.4ce7e165";
    }
}
