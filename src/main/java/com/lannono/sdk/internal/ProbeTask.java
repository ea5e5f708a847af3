/*
 * Reads a string from the wrapped source object through a cached, reflectively located method and
 * wraps it as a StringValue. On collect it records that value along with the elapsed milliseconds
 * under the name from getKey. When the string is null or empty, an error StringValue is built
 * instead, with its message produced by decrypt. decrypt and decodeMethodName read static tables
 * that initMethodNames and initCipher fill in the static initializer. Reflected methods are kept
 * in ReflectionCache.methodCache under fixed integer keys, so each lookup runs once and is then
 * reused.
 */
package com.lannono.sdk.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.util.Map;

/** Reads a string value from the wrapped object through reflection and reports it with the time it took. */
public final class ProbeTask extends DeviceAttributeCollector {
    /**
     * Delta table walked by decodeMethodName; assigned by initMethodNames.
     */
    private static byte[] methodNameBytes = null;
    private static int methodNameSeed = 0;
    /**
     * Substitution alphabet for decrypt, laid out row-major in rows of the decoded width; each
     * entry is mapped through a reflected char method before use.
     */
    private static char[] cipherTable;
    /**
     * Encoded grid width; decrypt maps it through the same reflected method as the table entries
     * to get the column count.
     */
    private static char cipherKey;
    /**
     * These counters are only ever assigned a non-negative sum taken modulo 128, so each stays
     * within 0 to 127.
     */
    private static int decodeState;
    private static int decodeRound;
    private static int callState;
    private static int callRound;
    @NonNull
    private final Object source;
    @NonNull
    private final ElapsedTimer timer;
    @NonNull
    private final TextChecks textChecks;

    static {
        // The tables are set before anything else so that decrypt and decodeMethodName have their
        // static inputs before any instance method runs.
        initMethodNames();
        decodeState = 0;
        decodeRound = 1;
        callState = 0;
        callRound = 1;
        initCipher();
        View.resolveSize(0, 0);
        ViewConfiguration.getScrollFriction();
        int i = callRound + 29;
        callState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void collect(@NonNull CollectionResponse response) {
        callState = (callRound + 113) % 128;
        // The start mark is taken before readValue, so the reported duration covers the reflective
        // lookup, the invocation and any error-message decoding.
        this.timer.startTime = SystemClock.uptimeMillis();
        response.setValue(readValue());
        // getKey decodes the name on every call; it runs before the end time is taken, so that
        // decoding is counted in the duration too.
        String name = getKey();
        ElapsedTimer timer = this.timer;
        response.putDuration(name,
                SystemClock.uptimeMillis() - timer.startTime);
        callState = (callRound + 61) % 128;
    }

    private StringValue readValue() {
        try {
            callState = (callRound + 109) % 128;
            Object source = this.source;
            String value;
            try {
                Map methodCache = ReflectionCache.methodCache;
                // On the first call the class is loaded and getMethod runs, and the Method is
                // stored under this fixed key; later calls reuse the stored handle.
                Object method = methodCache.get(-726280461);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(60
                            - KeyEvent.normalizeMetaState(0), 52 - View.resolveSize(0, 0),
                            (char) (31936 - (ViewConfiguration.getKeyRepeatDelay() >> 16))))
                            .getMethod("", null);
                    methodCache.put(-726280461, method);
                }
                // Invoked with no arguments on source; a result that is not a String fails the
                // cast inside the try and is rethrown below.
                value = (String) ((Method) method).invoke(source, null);
            } catch (Throwable e) {
                // Reflection wraps failures of the target in InvocationTargetException, so the
                // cause is thrown to surface the original exception; a throwable without a cause
                // is rethrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // TextChecks.isNullOrEmpty treats null and empty alike, so both fall through to the
            // error branch.
            if (!TextChecks.isNullOrEmpty(value)) {
                int step = callRound + 13;
                callState = step % 128;
                StringValue result;
                if (step % 2 != 0) {
                    result = StringValue.ofValue(value);
                    int trap = 49 / 0;
                } else {
                    result = StringValue.ofValue(value);
                }
                return result;
            }
            // The key is 27 because Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216. The
            // length is 30 because indexOf of two empty strings is 0. decrypt writes the decoded
            // message into out[0].
            byte key = (byte) (-16777189 - Color.rgb(0, 0, 0));
            int length = TextUtils.indexOf("", "") + 30;
            Object[] out = new Object[1];
            decrypt(key, "",
                    length, out);
            // intern returns the canonical pooled instance of the decoded message.
            return StringValue.ofError(((String) out[0]).intern());
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows any checked Throwable without a throws clause, so callers see
            // the original exception type.
            throw sneakyThrow(undeclared);
        }
    }

    /** Builds a method name from the encoded byte table. */
    private static String decodeMethodName(byte lengthSeed, short offsetSeed, int valueSeed) {
        byte[] bytes = methodNameBytes;
        // The seeds map linearly to the first byte, the output length and the start offset. For
        // example, lengthSeed 2 gives 2 * 4 + 1 = 9 output bytes.
        int value = valueSeed * 3 + 107;
        int length = lengthSeed * 4 + 1;
        int offset = offsetSeed * 3 + 4;
        byte[] out = new byte[length];
        int index;
        // When the table is unset, the first value is recomputed from the length and the start
        // offset.
        if (bytes == null) {
            int start = offset;
            offset++;
            value = length + start;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            out[index] = (byte) value;
            if (next == length) {
                // new String(bytes, 0) builds each char from one byte with a zero high byte, so
                // every char lies in 0 to 255.
                return new String(out, 0);
            }
            // Each later byte is the previous value plus the next delta read from offset onward; a
            // start of 100 with deltas 5 and -3 gives 100, 105, 102.
            byte delta = bytes[offset];
            offset++;
            value += delta;
            index = next;
        }
    }

    /**
     * source must expose the reflected no-argument String method; nothing checks this here, so a
     * mismatch only surfaces when readValue runs getMethod.
     */
    public ProbeTask(@NonNull Object source) {
        this.source = source;
        SdkConfigHolder probeConfig = ((SdkConfigHolder.Holder) null).INSTANCE;
        this.timer = new ElapsedTimer();
        textChecks = new TextChecks();
    }

    /** Decodes an encrypted string with a pair-substitution table and stores it in out[0]. */
    private static void decrypt(byte key, String data, int length, Object[] out) {
        try {
            char[] input = (char[]) (data != null ? data.toCharArray() : data);
            CipherState state = new CipherState();
            char[] table = cipherTable;
            Throwable error;
            decode: {
                // Each table char is mapped through a reflected static char-to-char method. The
                // mapped copy replaces the table only for this call, and cipherTable is left as it
                // is.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int position = 0; position < tableLength; position++) {
                        char encoded = table[position];
                        char decoded;
                        try {
                            Object[] args = {(int) encoded};
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-465546472);
                            if (method == null) {
                                Class loaded = (Class) ReflectionCache.loadClass(40
                                        - TextUtils.indexOf("", ""),
                                        3022 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        (char) (5739 - (ViewConfiguration.getEdgeSlop() >> 16)));
                                byte lengthSeed = (byte) 0;
                                byte offsetSeed = (byte) lengthSeed;
                                method = loaded.getMethod(decodeMethodName(lengthSeed, offsetSeed, (byte) offsetSeed), int.class);
                                methodCache.put(-465546472, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any reflective failure leaves the labeled block with the error kept;
                            // it is unwrapped and rethrown after the block.
                            error = e;
                            break decode;
                        }
                        decodedTable[position] = decoded;
                    }
                    table = decodedTable;
                }
                // The grid width is derived the same way as the table entries, through the same
                // cached method key.
                char encodedWidth = cipherKey;
                char width;
                try {
                    Object[] args = {(int) encodedWidth};
                    Map methodCache = ReflectionCache.methodCache;
                    Object method = methodCache.get(-465546472);
                    if (method == null) {
                        Class loaded = (Class) ReflectionCache.loadClass(40
                                - (ViewConfiguration.getScrollBarSize() >> 8), Color.argb(0, 0, 0, 0) + 3022,
                                (char) (5739 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)));
                        byte lengthSeed = (byte) 0;
                        byte offsetSeed = (byte) lengthSeed;
                        method = loaded.getMethod(decodeMethodName(lengthSeed, offsetSeed, (byte) offsetSeed), int.class);
                        methodCache.put(-465546472, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                char[] output = new char[length];
                int pairLength;
                // With an odd length the last char has no partner, so it is decoded alone by
                // subtracting key. For length 5, positions 0 to 3 are decoded as pairs and
                // position 4 alone.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    output[pairLength] = (char) (input[pairLength] - key);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    decodeRound = (decodeState + 71) % 128;
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        if (index >= pairLength) {
                            break;
                        }
                        char first = input[index];
                        state.first = first;
                        char second = input[index + 1];
                        state.second = second;
                        // A pair of equal chars bypasses the grid, and each char is shifted back
                        // by key.
                        if (first == second) {
                            output[index] = (char) (first - key);
                            index++;
                            output[index] = (char) (second - key);
                        } else {
                            Map methodCache;
                            int pairPosition;
                            try {
                                // The helper receives state and width and returns a position. This
                                // method never assigns state's row and column fields, which the
                                // branches below read, so they are filled only through these
                                // reflected calls.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(-395146303);
                                if (method == null) {
                                    Class loaded = (Class) ReflectionCache.loadClass(59
                                            - android.os.Process.getGidForName(""), Color.alpha(0) + 52,
                                            (char) ((ViewConfiguration.getTapTimeout() >> 16) + 31936));
                                    Class[] types = new Class[13];
                                    types[0] = Object.class;
                                    types[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    types[2] = intType;
                                    types[3] = Object.class;
                                    types[4] = Object.class;
                                    types[5] = intType;
                                    types[6] = Object.class;
                                    types[7] = Object.class;
                                    types[8] = intType;
                                    types[9] = Object.class;
                                    types[10] = Object.class;
                                    types[11] = intType;
                                    types[12] = Object.class;
                                    method = loaded.getMethod("", types);
                                    methodCache.put(-395146303, method);
                                }
                                pairPosition = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            int secondColumn = state.secondColumn;
                            // When the returned position equals the second column, a second helper
                            // supplies the first char's table index. The second index is secondRow
                            // * width + secondColumn; for width 5, row 2 and column 3 that is
                            // index 13.
                            if (pairPosition == secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = methodCache.get(1006556559);
                                    if (method == null) {
                                        int classId = 45 - TextUtils.getTrimmedLength("");
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class loaded = (Class) ReflectionCache.loadClass(classId,
                                                1820 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                                (char) (7092 - View.combineMeasuredStates(0, 0)));
                                        byte lengthSeed = (byte) 0;
                                        byte offsetSeed = (byte) lengthSeed;
                                        String methodName = decodeMethodName(lengthSeed, offsetSeed, (byte) (offsetSeed + 1));
                                        Class[] types = new Class[11];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        types[2] = intType;
                                        types[3] = intType;
                                        types[4] = Object.class;
                                        types[5] = Object.class;
                                        types[6] = intType;
                                        types[7] = intType;
                                        types[8] = Object.class;
                                        types[9] = intType;
                                        types[10] = Object.class;
                                        method = loaded.getMethod(methodName, types);
                                        methodCache.put(1006556559, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                int current = state.index;
                                output[current] = table[firstIndex];
                                output[current + 1] = table[secondIndex];
                                decodeRound = (decodeState + 71) % 128;
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // Same row: both columns move one step left with wraparound.
                                // Adding width - 1 before the modulo keeps the result
                                // non-negative; column 0 with width 5 becomes (0 + 4) % 5 = 4.
                                if (firstRow == secondRow) {
                                    int round = decodeState = (decodeRound + 29) % 128;
                                    int firstColumn = state.firstColumn = (state.firstColumn + width - 1) % width;
                                    int shiftedSecondColumn = state.secondColumn = (secondColumn + width - 1) % width;
                                    int current = state.index;
                                    output[current] = table[firstRow * width + firstColumn];
                                    output[current + 1] = table[secondRow * width + shiftedSecondColumn];
                                    decodeRound = (round + 27) % 128;
                                } else {
                                    // Different rows: the columns are swapped, so each char keeps
                                    // its own row and takes the other char's column, as in a
                                    // rectangle rule.
                                    int secondIndex = secondRow * width + state.firstColumn;
                                    int current = state.index;
                                    output[current] = table[firstRow * width + secondColumn];
                                    output[current + 1] = table[secondIndex];
                                }
                            }
                        }
                        // state.index is the loop cursor, which the reflected helpers also
                        // receive; adding 2 moves to the next pair.
                        state.index += 2;
                        decodeState = (decodeRound + 17) % 128;
                    }
                }
                // Every char, including an unpaired last one, is XORed with the same mask after
                // substitution, so the mask is the last step undone.
                for (int position = 0; position < length; position++) {
                    output[position] ^= 0x359a;
                }
                String result = new String(output);
                int step = decodeRound + 81;
                decodeState = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                // The result is handed back through out[0] rather than as a return value.
                out[0] = result;
                return;
            }
            // Reached only through break decode; the reflection wrapper's cause is thrown when
            // present.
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
     * Sets the substitution table and the encoded width that decrypt reads; the static initializer
     * calls it after initMethodNames.
     */
    static void initCipher() {
        cipherTable = new char[]{};
        cipherKey = '\u3a5f';
    }

    static void initMethodNames() {
        // Sets the delta table that decodeMethodName walks.
        methodNameBytes = new byte[]{};
        methodNameSeed = 78;
    }

    @Override
    public final Object call() throws Exception {
        callState = (callRound + 73) % 128;
        StringValue value = readValue();
        callRound = (callState + 91) % 128;
        return value;
    }

    @Override
    @NonNull
    public final String getKey() {
        // The name is decoded on every call rather than cached. The key is 27 because
        // complexToFloat(0) is 0, and the length is 10 because PointF.length(0, 0) is 0.
        callState = (callRound + 65) % 128;
        float complexToFloat = TypedValue.complexToFloat(0);
        byte key = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 27);
        float pointLength = PointF.length(0.0F, 0.0F);
        int length = 10 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        Object[] out = new Object[1];
        decrypt(key, "", length, out);
        String name = ((String) out[0]).intern();
        int step = callRound + 5;
        callState = step % 128;
        if (step % 2 != 0) {
            int trap = 91 / 0;
        }
        return name;
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown unchanged while the
     * compiler sees no checked exception. The RuntimeException return type only lets callers write
     * throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
