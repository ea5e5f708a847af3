/*
 * Adds identifying headers to outgoing OkHttp requests. Setters store the host app version, build
 * version, SDK key, device id and a language tag on the instance. For each request, intercept
 * copies it, reads device details from DeviceInfoStore and writes each non-empty value as a
 * header. Organisation and instance ids are added only to requests flagged for service discovery.
 * The device OS value comes from decode, which calls character helpers found by reflection and
 * caches them in ReflectionCache.methods. Several methods also step shared static counters modulo
 * 128, and decode chooses branches by their parity.
 */
package com.lannono.sdk.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import tagging.RequestTagger;

public final class SdkHeadersInterceptor implements Interceptor {
    /**
     * Byte table read by decodeName. initTables replaces it during class initialisation.
     */
    private static byte[] nameTable = null;
    private static int nameSeed = 0;
    /**
     * Four static counters that the setters, intercept and decode step modulo 128, which keeps
     * each in 0..127. decode branches on the parity of a counter plus a constant.
     */
    private static int decodeCounter;
    private static int decodeStep;
    private static int flowCounter;
    private static int flowStep;
    /**
     * Source characters for the decode grid. Each one is passed through a reflected character
     * helper before use.
     */
    private static char[] alphabet;
    /**
     * Passed through the same reflected helper to get the grid width in decode.
     */
    private static char gridKey;
    /**
     * Header values start as null and stay off requests until their setter runs.
     */
    @Nullable
    private String language;
    @Nullable
    private String sdkKey;
    @Nullable
    private String buildVersion;
    @Nullable
    private String hostAppVersion;
    @Nullable
    private String deviceId;
    @NonNull
    private final HeaderFilter headerFilter = new HeaderFilter();
    @NonNull
    private final AuthUiData authUiData;
    @NonNull
    private InstanceIdProvider instanceIdProvider;

    static {
        // The static field initialisers above run first, in textual order, so initTables
        // overwrites the null table and zero seed instead of being undone by them.
        initTables();
        decodeCounter = 0;
        decodeStep = 1;
        flowCounter = 0;
        flowStep = 1;
        alphabet = new char[]{};
        gridKey = '\u3a59';
    }

    /**
     * Static form of the device id setter. args[0] must be the SdkHeadersInterceptor and args[1]
     * the id String, and a wrong type fails with ClassCastException. It always returns null.
     */
    public static Object storeDeviceId(Object[] args, int code, int check, int identity) {
        SdkHeadersInterceptor interceptor = (SdkHeadersInterceptor) args[0];
        String value = (String) args[1];
        int step = flowStep;
        flowCounter = (step + 3) % 128;
        interceptor.deviceId = value;
        flowCounter = (step + 7) % 128;
        return null;
    }

    /**
     * Stores the value sent as X-Callsign-SdkKey. An empty string is kept but produces no header.
     */
    public final void setSdkKey(@NonNull String sdkKey) {
        int counter = flowCounter = (flowStep + 51) % 128;
        this.sdkKey = sdkKey;
        flowStep = (counter + 19) % 128;
    }

    /**
     * Skips null and empty values, so an unset field adds nothing. Request.Builder.header replaces
     * any value already set under that name instead of adding a second one.
     */
    private static void addHeaderIfPresent(@NonNull Request.Builder builder, @NonNull String name,
            @Nullable String value) {
        if (value != null && !value.isEmpty()) {
            flowStep = (flowCounter + 67) % 128;
            builder.header(name, value);
            flowStep = (flowCounter + 1) % 128;
        }
    }

    /**
     * Stores the value sent as X-Callsign-BuildVersion.
     */
    public final void setBuildVersion(@NonNull String buildVersion) {
        int step = flowStep;
        this.buildVersion = buildVersion;
        int next = step + 47;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Builds the X-Callsign-Language value. Language en with country GB gives en-GB, while a
     * locale with no country gives just en. locale must not be null, since getCountry is called on
     * it.
     */
    public final void setLocale(Locale locale) {
        flowCounter = (flowStep + 99) % 128;
        String country = locale.getCountry();
        String value;
        if (country.isEmpty()) {
            value = locale.getLanguage();
            flowCounter = (flowStep + 115) % 128;
        } else {
            value = locale.getLanguage() + "-" + country;
        }
        this.language = value;
    }

    // Builds a reflection member name from the byte table.
    private static String decodeName(short offset, short count, byte seed) {
        // The first output byte is 110 minus three times seed. Each later byte is the previous one
        // minus the next table byte, read from offset * 3 + 4 onward.
        int value = 110 - seed * 3;
        int position = offset * 3 + 4;
        byte[] table = nameTable;
        // The length is 1 - 3 * count. Count 0 gives a single byte from the starting value alone,
        // and a positive count gives a negative size and a NegativeArraySizeException.
        int length = 1 - count * 3;
        byte[] bytes = new byte[length];
        int index;
        // With no table, the start value becomes length minus itself and reading starts one byte
        // later.
        if (table == null) {
            value = -value + length;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) value;
            if (next == length) {
                // The String constructor with a high byte of 0 turns each byte into the char with
                // its unsigned value, so byte -56 becomes U+00C8.
                return new String(bytes, 0);
            }
            value = -table[position] + value;
            position++;
            index = next;
        }
    }

    /**
     * authUiData supplies the crypto state for service-discovery requests, and instanceIdProvider
     * supplies the instance id header.
     */
    public SdkHeadersInterceptor(@NonNull AuthUiData authUiData, @NonNull InstanceIdProvider instanceIdProvider) {
        this.authUiData = authUiData;
        this.instanceIdProvider = instanceIdProvider;
    }

    // Decodes an obfuscated string into result[0] using a character grid and reflected helpers.
    private static void decode(byte key, String encoded, int length, Object[] result) {
        // Any Throwable from the work below leaves through sneakyThrow, including the unwrapped
        // cause of a failed reflective call, so checked exceptions escape without a throws clause.
        try {
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            // state is passed to the reflected helpers. Afterwards this code reads its row and
            // column fields without setting them itself.
            EmergencyCountryInfo state = new EmergencyCountryInfo();
            char[] table = alphabet;
            Throwable failure;
            decoding: {
                // When alphabet is set, its characters are mapped into a fresh array, which leaves
                // the static alphabet unchanged.
                if (table != null) {
                    decodeCounter = (decodeStep + 101) % 128;
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    int position = 0;
                    while (position < tableLength) {
                        int branch = decodeStep + 99;
                        decodeCounter = branch % 128;
                        if (branch % 2 != 0) {
                            char original = table[position];
                            char converted;
                            try {
                                Object[] args = {(int) original};
                                Map cache = ReflectionCache.methods;
                                // The Method is cached in ReflectionCache.methods, so the class
                                // load and getMethod run only on a cache miss. All three
                                // character-helper lookups here share the key -465546472.
                                Object method = cache.get(-465546472);
                                if (method == null) {
                                    int nameLength = 40 - View.resolveSize(0, 0);
                                    int nameOffset = 3022 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    Class type = (Class) ReflectionCache.loadClass(nameLength, nameOffset,
                                            (char) (5740 - (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1)));
                                    byte zero = (byte) 0;
                                    byte seed = (byte) zero;
                                    method = type.getMethod(decodeName(zero, seed, (byte) (seed + 1)), int.class);
                                    cache.put(-465546472, method);
                                }
                                // The helper is static, since it is invoked with a null receiver.
                                // It takes an int and returns a boxed Character.
                                converted = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Leaving the labelled block skips the rest of the decoding and
                                // goes to the rethrow below.
                                failure = thrown;
                                break decoding;
                            }
                            mapped[position] = converted;
                            continue;
                        }
                        char original = table[position];
                        char converted;
                        try {
                            Object[] args = {(int) original};
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(-465546472);
                            if (method == null) {
                                int nameLength = View.combineMeasuredStates(0, 0) + 40;
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class type = (Class) ReflectionCache.loadClass(nameLength,
                                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 3023,
                                        (char) (TextUtils.indexOf("", "", 0, 0) + 5739));
                                byte zero = (byte) 0;
                                byte seed = (byte) zero;
                                method = type.getMethod(decodeName(zero, seed, (byte) (seed + 1)), int.class);
                                cache.put(-465546472, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        mapped[position] = converted;
                        position++;
                    }
                    // From here on the grid uses the mapped characters.
                    table = mapped;
                }
                // The grid width is the helper's result for gridKey. Cells are addressed as row *
                // width + column, so with width 5, row 2 column 3 is cell 13.
                char gridSeed = SdkHeadersInterceptor.gridKey;
                char width;
                try {
                    Object[] args = {(int) gridSeed};
                    Map cache = ReflectionCache.methods;
                    Object method = cache.get(-465546472);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(40
                                - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                ExpandableListView.getPackedPositionType(0L) + 3022,
                                (char) (TextUtils.lastIndexOf("", '0', 0) + 5740));
                        byte zero = (byte) 0;
                        byte seed = (byte) zero;
                        method = type.getMethod(decodeName(zero, seed, (byte) (seed + 1)), int.class);
                        cache.put(-465546472, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                // The output holds exactly length chars, so input must hold at least that many.
                char[] output = new char[length];
                int end;
                if (length % 2 != 0) {
                    int branch = decodeCounter + 115;
                    decodeStep = branch % 128;
                    if (branch % 2 == 0) {
                        end = length + 94;
                        output[end] = (char) (input[end] / key);
                    } else {
                        // For an odd length the last character is decoded alone by subtracting
                        // key, and the pair loop stops before it. Length 7 gives end 6, so the
                        // pairs processed are 0-1, 2-3 and 4-5.
                        end = length - 1;
                        output[end] = (char) (input[end] - key);
                    }
                } else {
                    end = length;
                }
                // Pairs are processed only when at least two characters fall before end.
                if (end > 1) {
                    int branch = decodeStep + 75;
                    decodeCounter = branch % 128;
                    if (branch % 2 != 0) {
                        state.index = 1;
                    } else {
                        state.index = 0;
                    }
                    while (true) {
                        int index = state.index;
                        if (index >= end) {
                            break;
                        }
                        char first = input[index];
                        state.first = first;
                        char second = input[index + 1];
                        state.second = second;
                        if (first == second) {
                            int pairBranch = decodeCounter + 47;
                            decodeStep = pairBranch % 128;
                            if (pairBranch % 2 == 0) {
                                output[index] = (char) (first * key);
                                output[index] = (char) (second / key);
                            } else {
                                // Equal characters bypass the grid, and each is shifted down by
                                // key.
                                output[index] = (char) (first - key);
                                // Advancing the local copy writes the second character to index +
                                // 1. state.index still steps by two at the end of the iteration.
                                index++;
                                output[index] = (char) (second - key);
                            }
                        } else {
                            Map cache;
                            int column;
                            try {
                                // This helper receives state and the width several times. Its int
                                // result is compared with state.secondColumn to choose one of
                                // three placement rules.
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
                                cache = ReflectionCache.methods;
                                // This helper has its own cache key and the same load-once
                                // pattern.
                                Object method = cache.get(-395146303);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((KeyEvent.getMaxKeyCode()
                                            >> 16) + 60, TextUtils.lastIndexOf("", '0', 0) + 53,
                                            (char) (31936 - Color.argb(0, 0, 0, 0)));
                                    Class[] parameterTypes = new Class[13];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = Object.class;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = intType;
                                    parameterTypes[6] = Object.class;
                                    parameterTypes[7] = Object.class;
                                    parameterTypes[8] = intType;
                                    parameterTypes[9] = Object.class;
                                    parameterTypes[10] = Object.class;
                                    parameterTypes[11] = intType;
                                    parameterTypes[12] = Object.class;
                                    method = type.getMethod("", parameterTypes);
                                    cache.put(-395146303, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            int secondColumn = state.secondColumn;
                            // Same column: the first character's cell index comes from another
                            // reflected helper, and the second character is read at its own row
                            // and column.
                            if (column == secondColumn) {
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
                                    Object method = cache.get(1006556559);
                                    if (method == null) {
                                        int nameLength = 44 - TextUtils.lastIndexOf("", '0', 0, 0);
                                        int nameOffset = AndroidCharacter.getMirror('0') + 1771;
                                        float complexValue = TypedValue.complexToFloat(0);
                                        Class type = (Class) ReflectionCache.loadClass(nameLength,
                                                nameOffset,
                                                (char) (7092
                                                - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)));
                                        byte zero = (byte) 0;
                                        byte seed = (byte) zero;
                                        String name = decodeName(zero, seed, (byte) seed);
                                        Class[] parameterTypes = new Class[11];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        parameterTypes[2] = intType;
                                        parameterTypes[3] = intType;
                                        parameterTypes[4] = Object.class;
                                        parameterTypes[5] = Object.class;
                                        parameterTypes[6] = intType;
                                        parameterTypes[7] = intType;
                                        parameterTypes[8] = Object.class;
                                        parameterTypes[9] = intType;
                                        parameterTypes[10] = Object.class;
                                        method = type.getMethod(name, parameterTypes);
                                        cache.put(1006556559, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                int target = state.index;
                                output[target] = table[firstIndex];
                                output[target + 1] = table[secondIndex];
                                decodeStep = (decodeCounter + 47) % 128;
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // Same row: each column moves one step left with wrap-around, and
                                // the shifted columns are written back into state. With width 5,
                                // column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes 2.
                                if (firstRow == secondRow) {
                                    decodeCounter = (decodeStep + 57) % 128;
                                    int firstColumn = state.firstColumn = (state.firstColumn + width - 1) % width;
                                    int shiftedColumn = state.secondColumn = (secondColumn + width - 1) % width;
                                    int target = state.index;
                                    output[target] = table[firstRow * width + firstColumn];
                                    output[target + 1] = table[secondRow * width + shiftedColumn];
                                } else {
                                    // Different row and column: each character takes the other's
                                    // column within its own row. Cells at (1,0) and (3,2) give
                                    // (1,2) and (3,0).
                                    int secondIndex = secondRow * width + state.firstColumn;
                                    int target = state.index;
                                    output[target] = table[firstRow * width + secondColumn];
                                    output[target + 1] = table[secondIndex];
                                }
                            }
                        }
                        // Moves on to the next pair of input characters.
                        state.index += 2;
                    }
                }
                // Every output char, including an odd trailing one, is XORed with 0x359a as the
                // last step.
                for (int position = 0; position < length; position++) {
                    output[position] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Reflection wraps a helper's exception in InvocationTargetException, so its cause is
            // thrown in preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Called from the static initializer before any decode call can read nameTable through
     * decodeName.
     */
    static void initTables() {
        nameTable = new byte[]{};
        nameSeed = 93;
    }

    /**
     * Stores the value sent as X-Callsign-HostAppVersion. Empty strings produce no header.
     */
    public final void setHostAppVersion(@NonNull String hostAppVersion) {
        int counter = flowCounter;
        this.hostAppVersion = hostAppVersion;
        flowStep = (counter + 5) % 128;
    }

    /**
     * Passes this instance and the id to storeDeviceId. The value is sent as X-Callsign-DeviceId
     * on requests intercepted afterwards.
     */
    public final void setDeviceId(@NonNull String deviceId) {
        storeDeviceId(new Object[]{this, deviceId}, -1946884498, 1946884498, System.identityHashCode(this));
    }

    /**
     * Runs once per request. The original request is copied and headers are layered on through
     * addHeaderIfPresent. RequestTagger tags the builder, then the rebuilt request goes to
     * chain.proceed and its response is returned.
     */
    @Override // okhttp3.Interceptor
    @NotNull
    public final Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        flowStep = (flowCounter + 15) % 128;
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // The store is initialised before its DeviceInfo is read, on every request.
        DeviceInfoStore.initialize();
        DeviceInfo deviceInfo = DeviceInfoStore.getDeviceInfo();
        // request.header returns null when the header is absent. Only requests whose value
        // HeaderFilter.isFlagSet accepts get the organisation and instance id headers.
        if (HeaderFilter.isFlagSet(request.header("SERVICE_DISCOVERY_REQUEST"))) {
            // Crypto is loaded the first time it is needed and reused afterwards, so the
            // organisation id lookup below finds it loaded.
            if (!this.authUiData.getCrypto().isLoaded()) {
                this.authUiData.getCrypto().load();
            }
            AuthUiData data = this.authUiData;
            addHeaderIfPresent(builder, "X-Callsign-OrganisationId",
                    data.getCrypto().getOrganisationId(data.getChallengeId()));
            addHeaderIfPresent(builder, "X-Callsign-InstanceId", this.instanceIdProvider.getInstanceId());
        }
        // Setter fields are read at request time, so a setter call affects every request
        // intercepted after it.
        addHeaderIfPresent(builder, "X-Callsign-HostAppVersion", this.hostAppVersion);
        addHeaderIfPresent(builder, "X-Callsign-DeviceId", this.deviceId);
        addHeaderIfPresent(builder, "X-Callsign-DeviceMake", deviceInfo.getMake());
        addHeaderIfPresent(builder, "X-Callsign-DeviceModel", deviceInfo.getModel());
        byte key = (byte) (93 - TextUtils.lastIndexOf("", '0', 0, 0));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int length = 8 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        // decode fills decoded[0] with the X-Callsign-DeviceOS value, and intern returns the
        // pooled copy of that String.
        Object[] decoded = new Object[1];
        decode(key, "", length, decoded);
        addHeaderIfPresent(builder, "X-Callsign-DeviceOS", ((String) decoded[0]).intern());
        addHeaderIfPresent(builder, "X-Callsign-DeviceOSVersion", deviceInfo.getOsVersion());
        addHeaderIfPresent(builder, "X-Callsign-DeviceVersion", deviceInfo.getDeviceVersion());
        addHeaderIfPresent(builder, "X-Callsign-BuildVersion", this.buildVersion);
        addHeaderIfPresent(builder, "X-Callsign-SdkVersion", deviceInfo.getSdkVersion());
        addHeaderIfPresent(builder, "X-Callsign-SdkKey", this.sdkKey);
        // The fixed value replaces any User-Agent already on the request, because header
        // overwrites.
        addHeaderIfPresent(builder, "User-Agent", "northwind-sdk");
        addHeaderIfPresent(builder, "X-Callsign-Language", this.language);
        // The tagger receives the builder after all headers are set and before build.
        RequestTagger.INSTANCE.tag(builder);
        Response response = chain.proceed(builder.build());
        int next = flowStep + 81;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return response;
    }

    /**
     * Erasure makes the cast to T a no-op, so any Throwable, checked or not, is rethrown
     * unchanged. The RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
