/*
 * Turns a service-discovery call into a JSON string of the returned service configuration, or into
 * an SdkException. fetchConfiguration sends the request on the IO scheduler. Transport errors are
 * converted through resumeWithError and toError. Successful responses pass through mapResponse
 * into parseResponse, which checks the result status and the configuration fields before
 * serializing with Gson. Both paths build their fixed text arguments and messages through decode,
 * which relies on the static keys and lookup table that the static initializer sets up before any
 * instance exists.
 */
package com.lannono.sdk.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.ResponseResultType;
import com.google.gson.Gson;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

import java.lang.reflect.Method;
import java.util.Map;

public final class ServiceDiscoveryState extends CallsignSdkState {
    // Byte table and seed used by decodeName.
    private static byte[] lookupBytes = null;
    /**
     * Field initializers run before the static block below, so the values that initLookupTable
     * assigns there replace these defaults.
     */
    private static int lookupSeed = 0;
    // Keys mixed into every character produced by decode.
    private static int decodeMask;
    private static char decodeChar;
    private static long decodeKey;
    // Counters that drive the opaque branches.
    private static int decodeIndex;
    /**
     * flowIndex and flowSeed are each advanced by adding a constant and reducing modulo 128, so
     * they stay in 0..127.
     */
    private static int decodeSeed;
    private static int flowIndex;
    private static int flowSeed;
    /**
     * Supplied by the constructor; its fetchServiceDiscovery call is the only network request this
     * class issues.
     */
    @NonNull
    private final ServiceDiscoveryApi discoveryService;
    @NonNull
    private final TextChecks textValidator;

    static {
        // This must run before initKeys and before any decode call, because decodeName reads
        // lookupBytes and decode reads the three keys.
        initLookupTable();
        decodeIndex = 0;
        decodeSeed = 1;
        flowIndex = 0;
        flowSeed = 1;
        // decode XORs every output character with decodeKey, decodeMask and decodeChar, so these
        // values must be set before the first fetch.
        initKeys();
        View.MeasureSpec.getSize(0);
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getScrollBarSize();
        android.os.Process.getThreadPriority(0);
        android.os.Process.myPid();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewConfiguration.getMaximumFlingVelocity();
        KeyEvent.getDeadChar(0, 0);
        flowSeed = (flowIndex + 9) % 128;
    }

    @NonNull
    private String parseResponse(@Nullable Response<ServiceConfiguration> response) throws SdkException {
        // A null response, a missing result or nested result, or a null payload all skip to the
        // generic SERVICE_DISCOVERY_ERROR built at the end of the method.
        if (response != null) {
            flowIndex = (flowSeed + 9) % 128;
            if (response.getResult() != null && response.getResult().getResult() != null) {
                int i = flowSeed + 81;
                flowIndex = i % 128;
                if (i % 2 != 0) {
                    response.getResponse();
                    throw null;
                }
                if (response.getResponse() != null) {
                    VerificationStatus status = response.getResult();
                    // Both conditions must hold for success: the result type must equal SUCCESS
                    // and the status must be exactly 200. Otherwise the server's error code and
                    // error reference are copied into the exception.
                    if (!status.getResult().equals(ResponseResultType.SUCCESS) || status.getStatus() != 200) {
                        SdkException.Builder error = new SdkException.Builder(com.lannono.sdk.CallsignError.SERVICE_DISCOVERY_ERROR);
                        error.errorCode = status.getError();
                        error.displayMessage = status.getErrorRef();
                        throw error.build();
                    }
                    ServiceConfiguration configuration = response.getResponse();
                    // Only a configuration that passes isConfigurationValid is serialized. Gson
                    // writes its fields as JSON, and that string is what the Maybe from
                    // fetchConfiguration emits.
                    if (isConfigurationValid(configuration)) {
                        return new Gson().toJson(configuration);
                    }
                    SdkException.Builder error = new SdkException.Builder(com.lannono.sdk.CallsignError.SERVICE_CONFIGURATION_NOT_FOUND);
                    // The char and int computed here key the decode call whose result becomes the
                    // exception's operation message.
                    char c = (char) (4893 - KeyEvent.getDeadChar(0, 0));
                    int i1 = KeyEvent.keyCodeFromString("") - 1573735428;
                    Object[] result = new Object[1];
                    decode(c, "",
                            "", "", i1, result);
                    error.operationMessage = ((String) result[0]).intern();
                    throw error.build();
                }
            }
        }
        SdkException.Builder error = new SdkException.Builder(com.lannono.sdk.CallsignError.SERVICE_DISCOVERY_ERROR);
        StringBuilder details = new StringBuilder();
        char c = (char) (344 - (android.os.Process.myPid() >> 22));
        int i = ViewConfiguration.getPressedStateDuration() >> 16;
        Object[] result = new Object[1];
        decode(c, "",
                "", "", i, result);
        // StringBuilder.append(Object) writes "null" for a null response, so the display message
        // is still built when no response arrived.
        error.displayMessage = details.append(((String) result[0]).intern()).append(response).toString();
        char c1 = (char) (Color.green(0) + 61369);
        float minVolume = AudioTrack.getMinVolume();
        // The sign of the minimum volume becomes the int key: a minimum of 0.0 gives 0, a positive
        // value gives 1 and a negative value gives -1.
        int i1 = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
        Object[] result1 = new Object[1];
        decode(c1, "",
                "", "", i1, result1);
        error.operationMessage = ((String) result1[0]).intern();
        throw error.build();
    }

    /**
     * The first two arguments go to the API unchanged. The third request argument is produced by
     * decode.
     */
    public final Maybe<String> fetchConfiguration(@NonNull String s, @NonNull String s1) {
        flowIndex = (flowSeed + 73) % 128;
        ServiceDiscoveryApi discoveryService = this.discoveryService;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Comparing the thread CPU time with -1 gives 1 for any non-negative time, so subtracting
        // 1 yields the char 0 in that case.
        char c = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
        int i = android.os.Process.getGidForName("") - 1037795672;
        Object[] result = new Object[1];
        decode(c, "", "", "", i,
                result);
        // The chain order matters. onErrorResumeNext sits before map, so only request failures
        // pass through toError. An SdkException thrown in parseResponse reaches subscribers
        // directly as the Maybe's error. If the request Maybe completes empty, map is never
        // called.
        Maybe maybe = ((Maybe) discoveryService.fetchServiceDiscovery(s, s1, ((String) result[0]).intern()).toMaybe())
                .onErrorResumeNext((io.reactivex.functions.Function<Throwable, MaybeSource>) error -> resumeWithError(error)).map(response -> mapResponse(this, (Response) response))
                .subscribeOn(SchedulerProvider.io());
        flowSeed = (flowIndex + 17) % 128;
        return maybe;
    }

    /**
     * Wraps any request failure with SdkException.fromThrowable and returns it as an error Maybe,
     * so subscribers see SdkException instead of the raw throwable.
     */
    private static MaybeSource toError(Throwable e) throws Exception {
        int i = flowSeed + 23;
        flowIndex = i % 128;
        int i1 = i % 2;
        SdkException error = SdkException.fromThrowable(e);
        if (i1 != 0) {
            Maybe.error(error);
            throw null;
        }
        Maybe maybe = Maybe.error(error);
        int i2 = flowSeed + 119;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 72 / 0;
        }
        return maybe;
    }

    // A configuration is usable when it is enabled and all three values are present.
    private boolean isConfigurationValid(@Nullable ServiceConfiguration configuration) {
        // A labelled block lets a failed client-id check jump straight to the shared false path
        // below, which is also reached when the configuration is null, disabled or has an empty
        // endpoint.
        check: {
            if (configuration != null && configuration.isEnabled() && !TextChecks.isNullOrEmpty(configuration.getEndpoint())) {
                int i = flowSeed + 115;
                flowIndex = i % 128;
                if (i % 2 != 0) {
                    boolean empty = TextChecks.isNullOrEmpty(configuration.getClientId());
                    int i1 = 60 / 0;
                    if (!!empty) {
                        break check;
                    }
                } else if (TextChecks.isNullOrEmpty(configuration.getClientId())) {
                    break check;
                }
                // The tenant id is checked last. Returning true therefore requires that the
                // configuration is enabled and that the endpoint, client id and tenant id are all
                // non-empty.
                if (!TextChecks.isNullOrEmpty(configuration.getTenantId())) {
                    int i1 = flowSeed + 97;
                    flowIndex = i1 % 128;
                    if (i1 % 2 != 0) {
                        int i2 = 75 / 0;
                    }
                    return true;
                }
            }
        }
        int i = flowSeed + 37;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return false;
    }

    // Builds a method name from the lookup table.
    private static String decodeName(int i, short s, byte b) {
        // The output array holds 1 - 2*b bytes. Every call in this class passes 0 as b, which
        // gives one byte, and i4 is 0 so the loop returns on its first pass.
        int i1 = b * 2;
        byte[] bs = lookupBytes;
        int i2 = i * 2 + 115;
        int i3 = s + 4;
        byte[] bs1 = new byte[1 - i1];
        int i4 = 0 - i1;
        int i5;
        if (bs == null) {
            // This branch is taken only when lookupBytes is null. After the static initializer it
            // holds an array, so the starting value stays i*2+115.
            i2 = i4 + -i3;
            i5 = 0;
        } else {
            i5 = 0;
        }
        while (true) {
            // Each pass stores the running value, then subtracts the next table byte before the
            // following pass. The table is read only after the return check, so a one-byte name
            // never touches it.
            bs1[i5] = (byte) i2;
            i3++;
            int i6 = i5 + 1;
            if (i5 == i4) {
                // The String(byte[], int) constructor uses its second argument as the high byte of
                // each char, so each stored byte becomes one char with a zero high byte.
                return new String(bs1, 0);
            }
            i2 += -bs[i3];
            i5 = i6;
        }
    }

    /**
     * The result type goes to CallsignSdkState. The discovery API is kept for fetchConfiguration.
     */
    public ServiceDiscoveryState(@NonNull ServiceDiscoveryApi discoveryService, @NonNull ResultType type) {
        super(type);
        this.discoveryService = discoveryService;
        textValidator = new TextChecks();
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decode(char c, String s, String s1, String s2, int i, Object[] result) {
        try {
            int i1 = decodeSeed + 67;
            int i2 = i1 % 128;
            decodeIndex = i2;
            Object o;
            source: {
                if (i1 % 2 != 0) {
                    int i3 = 32 / 0;
                    if (s2 == null) {
                        o = s2;
                        break source;
                    }
                } else if (s2 == null) {
                    o = s2;
                    break source;
                }
                i2 += 117;
                decodeSeed = i2 % 128;
                if (i2 % 2 == 0) {
                    o = s2.toCharArray();
                    int i3 = 12 / 0;
                } else {
                    o = s2.toCharArray();
                }
            }
            char[] cs = (char[]) o;
            // s1 supplies the second working array, and s supplies the input characters. The
            // output has the same length as s.
            char[] cs1 = (char[]) (s1 != null ? s1.toCharArray() : s1);
            Object o1;
            if (s != null) {
                int i3 = decodeIndex + 37;
                decodeSeed = i3 % 128;
                if (i3 % 2 == 0) {
                    s.toCharArray();
                    throw null;
                }
                o1 = s.toCharArray();
            } else {
                o1 = s;
            }
            char[] cs2 = (char[]) o1;
            CipherState state = new CipherState();
            int length = cs.length;
            char[] cs3 = new char[length];
            int length1 = cs1.length;
            char[] cs4 = new char[length1];
            // The key arithmetic below works on copies, so cs and cs1 stay unchanged. The caller's
            // char is XORed into the first copied character of s2, and its int is added to the
            // third copied character of s1.
            System.arraycopy(cs, 0, cs3, 0, length);
            System.arraycopy(cs1, 0, cs4, 0, length1);
            cs3[0] ^= c;
            cs4[2] += (char) i;
            int length2 = cs2.length;
            char[] cs5 = new char[length2];
            state.index = 0;
            // Each pass calls three helper methods through reflection on the shared CipherState.
            // The first two return indexes into the working arrays, the third returns a char that
            // is written back into cs4, and the state's current value then gives one output
            // character.
            while (state.index < length2) {
                decodeSeed = (decodeIndex + 71) % 128;
                Throwable e;
                step: {
                    Map methods;
                    int intValue;
                    int intValue1;
                    try {
                        Object[] args = {state};
                        methods = ReflectionCache.methods;
                        Object o2 = methods.get(-1961971902);
                        // Each Method is resolved once, by loading a class through
                        // ReflectionCache.loadClass and naming the method with decodeName. It is
                        // then cached under a fixed integer key, so later iterations and later
                        // decode calls skip the lookup.
                        if (o2 == null) {
                            Class c1 = (Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0)
                                    + 41, 1523 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (char) (android.os.Process.myPid() >> 22));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b - 1);
                            o2 = c1.getMethod(decodeName(b, b1, (byte) (b1 + 1)), Object.class);
                            methods.put(-1961971902, o2);
                        }
                        intValue = (Integer) ((Method) o2).invoke(null, args);
                        Object[] args1 = {state};
                        Object o3 = methods.get(1494927494);
                        if (o3 == null) {
                            int i3 = 43 - Color.alpha(0);
                            int i4 = 425 - Gravity.getAbsoluteGravity(0, 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            o3 = ((Class) ReflectionCache.loadClass(i3, i4,
                                    (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))))
                                    .getMethod("", Object.class);
                            methods.put(1494927494, o3);
                        }
                        intValue1 = (Integer) ((Method) o3).invoke(null, args1);
                    } catch (Throwable e1) {
                        e = e1;
                        break step;
                    }
                    // Indexing by state.index % 4 reads only the first four characters of the s2
                    // copy, so s2 needs at least as many characters as the output has, up to four.
                    int i3 = cs3[state.index % 4] * 32718;
                    char c1 = cs4[intValue];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) c1;
                        args[1] = i3;
                        args[0] = state;
                        Object o2 = methods.get(-867019725);
                        if (o2 == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class c2 = (Class) ReflectionCache.loadClass((globalActionKeyTimeout
                                    < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 39,
                                    ExpandableListView.getPackedPositionGroup(0L) + 2772,
                                    (char) View.MeasureSpec.getSize(0));
                            byte b = (byte) 3;
                            byte b1 = (byte) (b - 4);
                            String s3 = decodeName(b, b1, (byte) (b1 + 1));
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            o2 = c2.getMethod(s3, parameterTypes);
                            methods.put(-867019725, o2);
                        }
                        ((Method) o2).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break step;
                    }
                    int i4 = cs3[intValue1] * 32718;
                    char c2 = cs4[intValue];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) c2;
                        args[0] = i4;
                        Object o2 = methods.get(-1209395465);
                        if (o2 == null) {
                            Class c3 = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                    "") + 44, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1302,
                                    (char) (-16777216 - Color.rgb(0, 0, 0)));
                            byte b = (byte) 1;
                            byte b1 = (byte) -b;
                            String s3 = decodeName(b, b1, (byte) (b1 + 1));
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            o2 = c3.getMethod(s3, parameterTypes);
                            methods.put(-1209395465, o2);
                        }
                        charValue = (Character) ((Method) o2).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break step;
                    }
                    cs4[intValue1] = charValue;
                    char c3 = cs3[intValue1] = state.current;
                    int index = state.index;
                    // The output character is the state's current value XORed with the input
                    // character and with each of the three static keys, each key first XORed with
                    // the same 64-bit constant and then narrowed by its cast.
                    cs5[index] = (char) (int) (c3 ^ cs2[index]
                            ^ (ServiceDiscoveryState.decodeKey ^ 0xa5521f15500ff2f2L)
                            ^ (int) (decodeMask ^ 0xa5521f15500ff2f2L)
                            ^ (char) (int) (decodeChar ^ 0xa5521f15500ff2f2L));
                    state.index = index + 1;
                    decodeIndex = (decodeSeed + 25) % 128;
                    continue;
                }
                // Method.invoke wraps errors from the invoked method in InvocationTargetException,
                // so the cause is rethrown when present. Otherwise the caught throwable itself is
                // rethrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            result[0] = new String(cs5);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Public static so fetchConfiguration's map lambda can call it. sneakyThrow lets the checked
     * SdkException from parseResponse escape the lambda, and RxJava delivers it as the Maybe's
     * error.
     */
    public static String mapResponse(ServiceDiscoveryState state, Response response) {
        try {
            return state.parseResponse(response);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Public static so the onErrorResumeNext lambda can call toError without handling its checked
     * Exception.
     */
    public static MaybeSource resumeWithError(Throwable e) {
        try {
            return toError(e);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static void initKeys() {
        decodeKey = -8786909436542727403L;
        decodeMask = 1343222514;
        decodeChar = '\uf2f2';
    }

    static void initLookupTable() {
        lookupBytes = new byte[]{};
        lookupSeed = 160;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
        // method never returns normally.
        throw (T) thrown;
    }
}
