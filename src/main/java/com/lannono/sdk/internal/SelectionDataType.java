/*
 * Collects a boolean attribute by reading flagA from the init request, wraps the outcome in a
 * BooleanValue and records how long collection took under the key returned by getKey. collect
 * stamps a start time in the ElapsedTimer, calls collectValue, fetches the key and puts the
 * elapsed uptime into the response, while call runs collectValue alone. Strings are produced at
 * run time by decodeString, which passes each character through helper methods that are loaded by
 * reflection and cached in ReflectionCache. The static counters stateCounter and stateParity are
 * advanced modulo 128 on each call, and their parity picks between branches.
 */
package com.lannono.sdk.internal;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.util.Map;

public final class SelectionDataType extends DeviceAttributeCollector {
    @NonNull
    private final SdkInitRequest initRequest;
    @NonNull
    private final ElapsedTimer timing;

    public SelectionDataType(@NonNull SdkInitRequest initRequest) {
        this.initRequest = initRequest;
        // Reading a static field through an expression typed as the Holder does not dereference
        // the null, since Java resolves the field from the declared type.
        SdkConfigHolder shared = ((SdkConfigHolder.Holder) null).INSTANCE;
        this.timing = new ElapsedTimer();
    }

    private BooleanValue collectValue() {
        // The state is stateParity plus 115 and its parity picks the branch. For example,
        // stateParity 1 gives 116, which is even, so the value is returned; an odd state evaluates
        // the value and then reaches throw null, which raises NullPointerException.
        int state = stateParity + 115;
        stateCounter = state % 128;
        int parity = state % 2;
        try {
            if (parity == 0) {
                return BooleanValue.fromBoolean(((Boolean) initRequest.flagA.c())
                        .booleanValue());
            }
            BooleanValue.fromBoolean(((Boolean) initRequest.flagA.c())
                    .booleanValue());
        } catch (ErrorWrapper e) {
            // On ErrorWrapper the result becomes an error BooleanValue whose text is a decoded
            // prefix followed by the exception's string form.
            StringBuilder displayName = new StringBuilder();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The seed is 23290 plus the sign of the zoom controls timeout, so a positive timeout
            // gives 23291 and zero gives 23290.
            int seed = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 23290;
            Object[] decoded = new Object[1];
            decodeString("", seed, decoded);
            return BooleanValue.fromError(displayName.append(((String) decoded[0]).intern()).append(e).toString());
        }
        throw null;
    }

    @Override
    @NonNull
    public final String getKey() {
        int state = stateParity + 15;
        stateCounter = state % 128;
        String intern;
        // With measure spec mode 0 the spec equals the size, so the odd-state branch decodes with
        // seed 60426 and the even branch with seed 60427.
        if (state % 2 != 0) {
            Object[] decoded = new Object[1];
            decodeString("", 60427 - View.MeasureSpec.makeMeasureSpec(1, 0), decoded);
            intern = ((String) decoded[0]).intern();
        } else {
            Object[] decoded = new Object[1];
            decodeString("", View.MeasureSpec.makeMeasureSpec(0, 0) + 60427, decoded);
            intern = ((String) decoded[0]).intern();
        }
        // Advances stateParity from stateCounter so that the next call's branch choice changes.
        stateParity = (stateCounter + 111) % 128;
        return intern;
    }

    @Override
    public final Object call() throws Exception {
        // Runs collectValue for callers that use the collector as a Callable; the counters are
        // advanced around it and the timer is not touched.
        stateParity = (stateCounter + 99) % 128;
        BooleanValue id = collectValue();
        stateCounter = (stateParity + 31) % 128;
        return id;
    }

    @Override
    public final void collect(@NonNull CollectionResponse response) {
        stateCounter = (stateParity + 93) % 128;
        // The start is stamped before collectValue, so the recorded duration covers both the value
        // read and the decoding of the key in getKey.
        this.timing.startTime = SystemClock.uptimeMillis();
        response.setValue(collectValue());
        String name = getKey();
        ElapsedTimer timing = this.timing;
        response.putDuration(name, SystemClock.uptimeMillis() - timing.startTime);
        // An even state ends collect with throw null, a NullPointerException, after the response
        // has already been filled.
        int state = stateCounter + 57;
        stateParity = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
    }

    static void initKeyBytes() {
        // Runs from the static initializer before any decoding, so decodeName sees a non-null
        // table.
        keyBytes = new byte[]{};
        unusedSeed = 18;
    }

    static void initXorKey() {
        // decodeString XORs this key, combined with a second constant, into each character value
        // it gets from the helper.
        xorKey = -5566896863966510817L;
    }

    private static byte[] keyBytes = null;
    private static int unusedSeed = 0;
    private static long xorKey;
    private static int decodeCounter;
    private static int decodeParity;
    private static int stateCounter;
    private static int stateParity;

    static {
        // Runs both init methods and resets the counters when the class loads, before any instance
        // exists. With stateCounter at 0 the state is 65, which is odd, so the throw null branch
        // is not taken during class loading.
        initKeyBytes();
        decodeCounter = 0;
        decodeParity = 1;
        stateCounter = 0;
        stateParity = 1;
        initXorKey();
        ViewConfiguration.getGlobalActionKeyTimeout();
        int state = stateCounter + 65;
        stateParity = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
    }

    // Decodes str with the given seed through reflectively loaded helpers; the result is put into out[0].
    private static void decodeString(String str, int seed, Object[] out) {
        try {
            // An odd step, decodeParity plus 19, reaches 72 / 0, which throws ArithmeticException,
            // and the outer catch rethrows it. With decodeParity 1 the step is 20, which is even,
            // so the else-if path runs.
            int step = decodeParity + 19;
            decodeCounter = step % 128;
            Object source;
            if (step % 2 != 0) {
                int trap = 72 / 0;
                if (str == null) {
                    source = str;
                } else {
                    source = str.toCharArray();
                }
            } else if (str == null) {
                source = str;
            } else {
                source = str.toCharArray();
            }
            // A null str reaches chars.length and throws NullPointerException, which is rethrown
            // like any other failure.
            char[] chars = (char[]) source;
            // The loop index lives in context.getAuthenticatorChallengeData, and only the
            // reflective helper calls change it here, so progress through both loops depends on
            // those helpers. The first loop maps each char code to a long; the second copies the
            // values into chars and builds the String for out[0].
            SeededDecoderState context = new SeededDecoderState();
            context.getDisplayName = seed;
            int length = chars.length;
            long[] values = new long[length];
            context.getAuthenticatorChallengeData = 0;
            Throwable error;
            while (true) {
                int index = context.getAuthenticatorChallengeData;
                if (index >= chars.length) {
                    char[] result = new char[length];
                    context.getAuthenticatorChallengeData = 0;
                    while (true) {
                        int position = context.getAuthenticatorChallengeData;
                        if (position >= chars.length) {
                            out[0] = new String(result);
                            return;
                        }
                        // Only the low 16 bits of each stored long survive the cast to char.
                        result[position] = (char) (int) values[position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = context;
                            args[0] = context;
                            // Method lookups are cached in the shared map under fixed int keys, so
                            // loadClass and getMethod run only on a cache miss.
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(2088093917);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(43
                                        - (android.os.Process.myTid() >> 22),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 511,
                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 1)))
                                        .getMethod("", Object.class, Object.class);
                                methodCache.put(2088093917, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        decodeParity = (decodeCounter + 39) % 128;
                    }
                    break;
                }
                char current = chars[index];
                Map methodCache;
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = context;
                    args[1] = context;
                    args[0] = (int) current;
                    methodCache = ReflectionCache.methodCache;
                    Object method = methodCache.get(-1370889598);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class loadedClass = (Class) ReflectionCache.loadClass(50
                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                1769 - Drawable.resolveOpacity(0, 0),
                                (char) (33073 - (ViewConfiguration.getWindowTouchSlop() >> 8)));
                        byte nameSeed = (byte) 0;
                        byte nameSeedCopy = (byte) nameSeed;
                        method = loadedClass.getMethod(decodeName(nameSeed, nameSeedCopy, (byte) nameSeedCopy),
                                int.class, Object.class, Object.class);
                        methodCache.put(-1370889598, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                values[index] = longValue ^ (xorKey ^ 0xa4b0dcbed47b30f8L);
                try {
                    Object[] args = new Object[2];
                    args[1] = context;
                    args[0] = context;
                    Object method = methodCache.get(2088093917);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(43
                                - KeyEvent.getDeadChar(0, 0), 511 - KeyEvent.getDeadChar(0, 0),
                                (char) ExpandableListView.getPackedPositionGroup(0L)))
                                .getMethod("", Object.class, Object.class);
                        methodCache.put(2088093917, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // A failed reflective call usually arrives as an InvocationTargetException, so its
            // cause is thrown if present and the error itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the key bytes.
    private static String decodeName(short length, short value, short index) {
        // Starts from value times 2 plus 118 and, for each of length times 2 further bytes,
        // subtracts the next table byte from the running value; a null table first shifts the
        // start and the position. Called with all zeros, last is 0, so one byte is written and the
        // loop returns before any table read. new String(bytes, 0) uses hibyte 0, so each byte
        // becomes a char from 0 to 255.
        byte[] table = keyBytes;
        int current = value * 2 + 118;
        int position = index * 3 + 4;
        int last = length * 2;
        byte[] bytes = new byte[last + 1];
        int count;
        if (table == null) {
            current = -current + last;
            position++;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            bytes[count] = (byte) current;
            if (count == last) {
                return new String(bytes, 0);
            }
            count++;
            current = -table[position] + current;
            position++;
        }
    }

    /**
     * The cast to the generic T makes the compiler treat the throw as unchecked, while at run time
     * the original throwable propagates unchanged; the RuntimeException return type only lets
     * callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
