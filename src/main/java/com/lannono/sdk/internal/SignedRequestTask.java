package com.lannono.sdk.internal;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.util.Map;

public final class SignedRequestTask extends DeviceAttributeCollector {

    private static boolean flagA;

    private static int initKey;

    private static int sequenceB;

    private static char[] charTable;

    private static int sequenceA;

    private static byte[] initBytes;

    private static int seedValue;

    private static boolean flagB;

    private static int indexA;

    private static int indexB;

    @NonNull
    private final FlagsKexRequest request;

    @NonNull
    private final ElapsedTimer timing;

    static {
        initStatics();
        indexA = 0;
        indexB = 1;
        sequenceA = 0;
        sequenceB = 1;
        initCharTable();
        ViewConfiguration.getTouchSlop();
        int next = sequenceB + 1;
        sequenceA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public SignedRequestTask(@NonNull final FlagsKexRequest request) {
        this.request = request;
        final SdkConfigHolder ignored = ((SdkConfigHolder.Holder) null).INSTANCE;
        this.timing = new ElapsedTimer();
    }

    @NonNull
    @Override
    public final String getKey() {
        int step = sequenceB + 29;
        sequenceA = step % 128;
        Object decoded;
        if (step % 2 != 0) {
            int seed = ExpandableListView.getPackedPositionType(1L) + 123;
            Object[] objArr = new Object[1];
            decryptInto(null, null, seed, "", objArr);
            decoded = objArr[0];
        } else {
            int seed = ExpandableListView.getPackedPositionType(0L) + 127;
            Object[] objArr = new Object[1];
            decryptInto(null, null, seed, "", objArr);
            decoded = objArr[0];
        }
        String name = ((String) decoded).intern();
        int next = sequenceA + 115;
        sequenceB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return name;
    }

    @Override
    public final void collect(@NonNull final CollectionResponse result) {
        int step = sequenceA + 89;
        sequenceB = step % 128;
        String metricsGroup;
        long value;

        if (step % 2 == 0) {
            this.timing.startTime = SystemClock.uptimeMillis();

            result.setValue(resolveValue());
            metricsGroup = getKey();

            value = SystemClock.uptimeMillis() + this.timing.startTime;
        } else {
            this.timing.startTime = SystemClock.uptimeMillis();

            result.setValue(resolveValue());
            metricsGroup = getKey();

            value = SystemClock.uptimeMillis() - this.timing.startTime;
        }
        result.putDuration(metricsGroup, value);
        int next = sequenceA + 57;
        sequenceB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Builds the result from the request value, or an error result carrying the failure.
     */
    private BooleanValue resolveValue() {
        sequenceA = (sequenceB + 59) % 128;
        BooleanValue resolved;
        try {
            resolved = BooleanValue.fromBoolean(((Boolean) request.booleanFlag.c()).booleanValue());
        } catch (final ErrorWrapper e) {
            StringBuilder message = new StringBuilder();
            int seed = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
            Object[] objArr = new Object[1];
            decryptInto(null, null, seed, "", objArr);
            return BooleanValue.fromError(message.append(((String) objArr[0]).intern()).append(e).toString());
        }
        int step = sequenceA + 63;
        sequenceB = step % 128;
        if (step % 2 == 0) {
            int trap = 60 / 0;
        }
        return resolved;
    }

    @Override
    public final Object call() throws Exception {
        sequenceB = (sequenceA + 111) % 128;
        BooleanValue resolved = this.resolveValue();
        int step = sequenceA + 71;
        sequenceB = step % 128;
        if (step % 2 == 0) {
            int trap = 66 / 0;
        }
        return resolved;
    }

    /**
     * Decodes a string through the character table, using helpers loaded by reflection,
     * and stores it in {@code decryptedMsg[0]}.
     */
    private static void decryptInto(int[] values, String key, int seed, String message, Object[] decryptedMsg) {
        try {
            Object messageBytes = message;
            if (message != null) {
                indexB = (indexA + 95) % 128;
                messageBytes = message.getBytes("");
            }
            byte[] bytes = (byte[]) messageBytes;
            Object keyChars;
            if (key != null) {
                keyChars = key.toCharArray();
                indexB = (indexA + 109) % 128;
            } else {
                keyChars = key;
            }
            char[] chars = (char[]) keyChars;
            CipherState state = new CipherState();
            char[] table = charTable;
            Throwable failure;
            decode: {
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int i = 0; i < length; i++) {
                        char current = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(1296226197);
                            if (method == null) {
                                Class loaded = (Class) ReflectionCache.loadClass((android.os.Process.myPid()
                                        >> 22) + 57, (android.os.Process.myTid() >> 22) + 1957,
                                        (char) (1672 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = loaded.getMethod(decodeName(first, second, (byte) second), int.class);
                                methodCache.put(1296226197, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[i] = charValue;
                    }
                    indexA = (indexB + 59) % 128;
                    table = mapped;
                }
                int currentSeed = seedValue;
                int offset;
                try {
                    Object[] args = {currentSeed};
                    Map methodCache = ReflectionCache.methodCache;
                    Object method = methodCache.get(-549382713);
                    if (method == null) {
                        int first = TextUtils.getOffsetBefore("", 0) + 50;
                        int second = TextUtils.indexOf("", '0') + 1770;
                        float minVolume = AudioTrack.getMinVolume();
                        Class loaded = (Class) ReflectionCache.loadClass(first, second,
                                (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 33073));
                        byte low = (byte) 0;
                        byte high = (byte) (low + 1);
                        method = loaded.getMethod(decodeName(low, high, (byte) (high - 1)), int.class);
                        methodCache.put(-549382713, method);
                    }
                    offset = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                if (flagA) {
                    indexB = (indexA + 85) % 128;
                    char[] decoded = new char[state.length = bytes.length];
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        int end = state.length;
                        if (index >= end) {
                            decryptedMsg[0] = new String(decoded);
                            return;
                        }
                        end--;
                        decoded[index] = (char) (table[bytes[end - index] + seed] - offset);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-664867259);
                            if (method == null) {
                                int first = TextUtils.lastIndexOf("", '0') + 44;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class loaded = (Class) ReflectionCache.loadClass(first,
                                        605 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        (char) (TextUtils.indexOf("", '0') + 2079));
                                byte low = (byte) 0;
                                byte high = (byte) (low + 2);
                                method = loaded.getMethod(decodeName(low, high, (byte) (high - 2)), Object.class, Object.class);
                                methodCache.put(-664867259, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                if (flagB) {
                    char[] decoded = new char[state.length = chars.length];
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        int end = state.length;
                        if (index >= end) {
                            decryptedMsg[0] = new String(decoded);
                            return;
                        }
                        end--;
                        decoded[index] = (char) (table[chars[end - index] - seed] - offset);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-664867259);
                            if (method == null) {
                                Class loaded = (Class) ReflectionCache.loadClass((ViewConfiguration.getWindowTouchSlop()
                                        >> 8) + 43, 604 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        (char) (MotionEvent.axisFromString("") + 2079));
                                byte low = (byte) 0;
                                byte high = (byte) (low + 2);
                                method = loaded.getMethod(decodeName(low, high, (byte) (high - 2)), Object.class, Object.class);
                                methodCache.put(-664867259, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                char[] decoded = new char[state.length = values.length];
                state.index = 0;
                indexA = (indexB + 55) % 128;
                while (true) {
                    int index = state.index;
                    int end = state.length;
                    if (index >= end) {
                        break;
                    }
                    end--;
                    decoded[index] = (char) (table[values[end - index] - seed] - offset);
                    index++;
                    state.index = index;
                }
                decryptedMsg[0] = new String(decoded);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static void initCharTable() {
        charTable = new char[]{};
        seedValue = 916480205;
        flagB = true;
        flagA = true;
    }

    /**
     * Builds a method name from {@link #initBytes}.
     */
    private static String decodeName(short offset, byte base, short size) {
        byte[] source = initBytes;
        int value = base + 112;
        int count = size * 3;
        int position = 4 - offset * 3;
        byte[] out = new byte[1 - count];
        int last = 0 - count;
        int index;
        if (source == null) {
            int start = position;
            index = 0;
            position++;
            value = start + -last;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                return new String(out, 0);
            }
            byte delta = source[position];
            index++;
            position++;
            value += -delta;
        }
    }

    static void initStatics() {
        initBytes = new byte[]{};
        initKey = 68;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
