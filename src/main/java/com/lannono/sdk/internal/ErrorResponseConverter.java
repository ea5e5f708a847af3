/*
 * Builds SdkException instances from failed Retrofit responses, prefixing each detail message with
 * the base name given at construction. When there is no error body, toException takes its suffix
 * from decryptInto instead. decryptInto turns a character table, a key from a reflectively invoked
 * method and an input string into a String. Those methods are found on classes from
 * ReflectionCache, named by decodeString, and stored in ReflectionCache.methods under fixed int
 * keys, so later calls reuse the stored Method. All of this state lives in static fields set by
 * the static initializer, and some counters are rewritten modulo 128 on each call.
 */
package com.lannono.sdk.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import retrofit2.Response;

/**
 * Converts an HTTP error response into an {@link SdkException}.
 *
 * <p>The detail message is the base name followed by the server's error body. If reading the
 * error body throws an {@link IOException}, the detail message is the base name and the
 * {@link IOException} becomes the cause.
 */
public final class ErrorResponseConverter {

    /**
     * Only the low four bits are used, as the start argument of decodeString: 130 & 0xf is 2, so
     * position becomes 2 - 3 = -1.
     */
    private static int tableSize;

    /**
     * When non-null, decryptInto maps every entry through a reflected int-to-Character method and
     * indexes that mapped copy, leaving this array unchanged.
     */
    private static char[] charTable;

    /**
     * Passed to a reflected int method whose result is the key subtracted from each output
     * character in decryptInto.
     */
    private static int seedValue;

    private static boolean useCharKey;

    /**
     * Checked before useCharKey, so useCharKey matters only while this is false.
     */
    private static boolean useByteKey;

    /**
     * decodeString subtracts successive bytes of this table from its running value.
     */
    private static byte[] encodedTable;

    /**
     * Kept in 0 to 127 by % 128 together with currentState; in the codes branch of decryptInto the
     * parity of pendingState + 77 picks the step.
     */
    private static int pendingState;

    private static int currentState;

    private static int modeIndex;

    private static int modeSeed;

    static {
        tableSize = 0;
        // Both init methods run here, so the tables, seed and flags are set before toException can
        // reach decryptInto.
        initEncodedTable();
        pendingState = 0;
        currentState = 1;
        modeIndex = 0;
        modeSeed = 1;
        initState();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        SystemClock.currentThreadTimeMillis();
        // With modeSeed 1 this stores (1 + 13) % 128 = 14.
        modeIndex = (modeSeed + 13) % 128;
    }

    private final @NonNull String baseName;

    /**
     * Sole constructor.
     *
     * @param baseName The base error string to prepend to server error descriptions; must be
     *                 non-{@code null}.
     */
    public ErrorResponseConverter(@NonNull final String baseName) {
        // Stored unchanged and prefixed to every message toException builds; on the IOException
        // path it is the whole message.
        this.baseName = baseName;
    }

    /**
     * Converts an HTTP error response into a {@link SdkException}.
     *
     * @param response The HTTP error response; must be non-{@code null}.
     * @return A new {@link SdkException} describing the error; never {@code null}.
     */
    @NonNull
    public final SdkException toException(
            @NonNull final Response<?> response
    ) {
        // modeSeed stays 1 in the shown code, so id is 1 and modeIndex becomes 118.
        int id = modeSeed;
        modeIndex = (id + 117) % 128;
        String concat;
        long methodEntryTime;
        long mask;
        try {
            // With id 1, (1 + 117) % 2 is 0, so the test compares ')' with ')' and the block is
            // skipped.
            if (((id + 117) % 2 != 0 ? 'a' : ')') != ')') {
                response.errorBody();
                throw null;
            }
            okhttp3.ResponseBody errorBody = response.errorBody(
            );
            if (errorBody != null) {
                // string() reads the body; if it throws IOException, the catch below builds the
                // message from baseName alone.
                concat = baseName + errorBody.string();
            } else {
                Object[] decoded = new Object[1];
                // The offset is 128 minus the sign of comparing thread CPU time with -1; any time
                // of 0 or more gives 1, so the offset is 127. decryptInto writes its String into
                // decoded[0].
                decryptInto(null, null, 128 - ((methodEntryTime = SystemClock.currentThreadTimeMillis()) < (mask = -1L) ? -1 : (methodEntryTime == mask ? 0 : 1)), "", decoded);
                return new SdkException(baseName + ((String) decoded[0]).intern());
            }
        } catch (final IOException exception) {
            concat = baseName;
            return new SdkException(concat, exception);
        }
        id = modeSeed;
        modeIndex = (id + 95) % 128;
        // For id 1, (1 + 95) % 2 is 0, so this branch is skipped and modeIndex is now 96.
        if ((id + 95) % 2 != 0) {
            throw null;
        }
        return new SdkException(concat);
    }

    static void initEncodedTable() {
        encodedTable = new byte[]{};
        tableSize = 130;
    }

    /**
     * Both flags are set true, so decryptInto takes its byte branch.
     */
    static void initState() {
        charTable = new char[]{};
        seedValue = 916480175;
        useCharKey = true;
        useByteKey = true;
    }

    /**
     * Builds 1 - 4 * length bytes. The first is offset + 112, and each later one subtracts the
     * next encodedTable byte, read from start + 5 on, from the running value. length must be 0 or
     * less or the array size is negative; length 0 writes one byte and returns. new String(bytes,
     * 0) makes each byte a char with a zero high byte.
     */
    private static String decodeString(short offset, int start, byte length) {
        int value = offset + 112;
        byte[] table = encodedTable;
        int position = start + 4;
        int size = length * 4;
        byte[] dest = new byte[1 - size];
        int end = 0 - size;
        int i = -1;
        if (table == null) {
            value = position + -end;
        }
        while (true) {
            i++;
            dest[i] = (byte) value;
            if (i == end) {
                return new String(dest, 0);
            }
            position++;
            value += -table[position];
        }
    }

    /**
     * Writes one String into result[0], and the flags choose whether byteKey, charKey or codes is
     * read. Any Throwable, including reflection failures, leaves through sneakyThrow with its type
     * unchanged.
     */
    private static void decryptInto(int[] codes, String charKey, int offset, String byteKey, Object[] result) {
        try {
            byte[] bytes;
            char[] data;
            Throwable cause;
            if (charKey != null) {
                data = charKey.toCharArray();
            } else {
                data = null;
            }
            if (byteKey != null) {
                bytes = byteKey.getBytes("ISO-8859-1");
            } else {
                bytes = null;
            }

            DecodeCursor cursor = new DecodeCursor();
            char[] chars = charTable;
            if (chars != null) {
                int tableLength = chars.length;
                char[] decodedTable = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char symbol = chars[index];
                    try {
                        Object[] args = {(int) symbol};
                        Map cache = ReflectionCache.methods;
                        // A cache hit skips the class load and the method-name lookup; only a miss
                        // builds and stores the Method.
                        Object method = cache.get(1296226197);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(57 - Color.alpha(0),
                                    1957 - ExpandableListView.getPackedPositionType(0L),
                                    (char) (1672 - (android.os.Process.getThreadPriority(0) + 20 >> 6)));
                            byte start = (byte) 0;
                            byte position = (byte) (start - 1);
                            method = type.getMethod(decodeString(start, position, (byte) (position + 1)), int.class);
                            cache.put(1296226197, method);
                        }
                        decodedTable[index] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                chars = decodedTable;
            }
            int seed = seedValue;
            int key;
            try {
                Object[] args = {seed};
                Map cache = ReflectionCache.methods;
                Object method = cache.get(-549382713);
                if (method == null) {
                    int classIndex = KeyEvent.normalizeMetaState(0) + 50;
                    int nameIndex = 1769 - Color.argb(0, 0, 0, 0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Class type = (Class) ReflectionCache.loadClass(classIndex, nameIndex,
                            (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 33072));
                    byte start = (byte) 1;
                    byte position = (byte) -start;
                    method = type.getMethod(decodeString(start, position, (byte) (position + 1)), int.class);
                    cache.put(-549382713, method);
                }
                key = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            if (useByteKey) {
                char[] dest = new char[cursor.length = bytes.length];
                cursor.index = 0;
                // With currentState 1 this sets pendingState to 102.
                pendingState = (currentState + 101) % 128;
                while (true) {
                    int index = cursor.index;
                    int length = cursor.length;
                    if (index >= length) {
                        result[0] = new String(dest);
                        return;
                    }
                    length--;
                    // With length already decremented, this reads bytes[n - 1 - index] for n
                    // bytes: for 5 bytes, index 0 reads bytes[4], so output is reversed. Bytes are
                    // signed, so values 128 to 255 become -128 to -1 before offset is added.
                    dest[index] = (char) (chars[bytes[length - index] + offset] - key);
                    try {
                        // The shown body never changes cursor.index; it passes the cursor twice to
                        // the cached method, and the loop ends only once cursor.index reaches
                        // cursor.length.
                        Object[] args = {cursor, cursor};
                        Map cache = ReflectionCache.methods;
                        Object method = cache.get(-664867259);
                        if (method == null) {
                            int classIndex = 42 - MotionEvent.axisFromString("");
                            int nameIndex = TextUtils.getOffsetBefore("", 0) + 604;
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class type = (Class) ReflectionCache.loadClass(classIndex, nameIndex,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2077));
                            byte start = (byte) (tableSize & 0xf);
                            byte position = (byte) (start - 3);
                            method = type.getMethod(decodeString(start, position, (byte) (position + 1)),
                                    Object.class, Object.class);
                            cache.put(-664867259, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
            } else {
                if (useCharKey) {
                    char[] dest = new char[cursor.length = data.length];
                    cursor.index = 0;
                    while (true) {
                        int index = cursor.index;
                        int length = cursor.length;
                        if (index >= length) {
                            result[0] = new String(dest);
                            return;
                        }
                        length--;
                        // Same reversed walk as the byte branch, but the offset is subtracted from
                        // each char code.
                        dest[index] = (char) (chars[data[length - index] - offset] - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(-664867259);
                            if (method == null) {
                                int classIndex = 43 - Drawable.resolveOpacity(0, 0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class type = (Class) ReflectionCache.loadClass(classIndex,
                                        604 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        (char) (KeyEvent.getDeadChar(0, 0) + 2078));
                                byte start = (byte) (tableSize & 0xf);
                                byte position = (byte) (start - 3);
                                method = type.getMethod(decodeString(start, position, (byte) (position + 1)),
                                        Object.class, Object.class);
                                cache.put(-664867259, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                } else {
                    char[] dest2 = new char[cursor.length = codes.length];
                    cursor.index = 0;
                    while (true) {
                        int index = cursor.index;
                        int length = cursor.length;
                        if (index >= length) {
                            break;
                        }
                        // Each pass sets currentState to (pendingState + 77) % 128, then
                        // pendingState to (currentState + 29) % 128; from 0 these become 77 and
                        // 106.
                        int step = pendingState + 77;
                        int state = step % 128;
                        currentState = state;
                        if (step % 2 == 0) {
                            dest2[index] = (char) (chars[codes[length - index] << offset] / key);
                            index--;
                        } else {
                            length--;
                            dest2[index] = (char) (chars[codes[length - index] - offset] - key);
                            index++;
                        }
                        cursor.index = index;
                        state += 29;
                        pendingState = state % 128;
                    }
                    result[0] = new String(dest2);
                }
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions, such as UnsupportedEncodingException from getBytes, leave a
            // method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at runtime and no throws
        // clause is needed. The return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Describes an HTTP error response.
     */
    @VisibleForTesting
    public static final class SdkException extends RuntimeException {

        /**
         * Creates an exception with the given detail message.
         *
         * @param message The detail message.
         */
        SdkException(@Nullable final String message) {
            super(message);
        }

        /**
         * Used when reading the error body fails, keeping the IOException as the cause.
         */
        SdkException(
                @Nullable final String message,
                @Nullable final IOException cause
        ) {
            super(message, cause);
        }
    }

}
