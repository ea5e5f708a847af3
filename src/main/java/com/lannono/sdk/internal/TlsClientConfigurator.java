/*
 * Configures an OkHttpClient.Builder for TLS by installing an SSL context built on the platform
 * default X509 trust manager, a hostname verifier and certificate pinner for the gateway host, and
 * a single connection spec limited to TLS 1.2/1.3 and six cipher suites. configure sends itself
 * and the settings through dispatch to configureClient, which runs these steps in a fixed order on
 * the builder given to the constructor. The static tables and flags set up by initKeys and
 * initStatics feed decrypt, which supplies the error messages and the pin prefix. Failures,
 * checked ones included, leave through sneakyThrow without being wrapped further.
 */
package com.lannono.sdk.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.lannono.util.HexConverter;

import java.lang.reflect.Method;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;
import okhttp3.CipherSuite;
import okhttp3.HttpUrl;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

public class TlsClientConfigurator {

    @NonNull
    private final SdkComponents sdkComponent;
    @NonNull
    private final TouchRecording touchRecorder;

    /**
     * The builder every configuration step writes into; nothing in this class calls build on it.
     */
    @NonNull
    private final OkHttpClient.Builder clientBuilder;
    /**
     * Created on first use in applyConnectionSpecs from RESTRICTED_TLS, then reused by later calls
     * on the same instance.
     */
    @Nullable
    private ConnectionSpec.Builder connectionSpecBuilder;
    @NonNull
    private ExternalAuthFragmentFactory fragmentFactory;

    /**
     * Read by decodeString, which subtracts successive entries from a running value; initKeys
     * assigns it.
     */
    private static byte[] keyBytes;
    private static int keyOffset;

    /**
     * When set, decrypt reads its input from the data bytes and returns from that path, so the
     * chars path is never reached.
     */
    private static boolean decodeFromBytes;
    /**
     * Selects the text-chars path in decrypt; it is only consulted when decodeFromBytes is false.
     */
    private static boolean decodeFromChars;
    /**
     * Passed to a cached reflective int method in decrypt, whose result is subtracted from every
     * output char.
     */
    private static int hashSeed;
    /**
     * Lookup table for decrypt; each entry is first remapped through a reflective int-to-char
     * method before indexing.
     */
    private static char[] encodedChars;
    // Control-flow counters used by the string decoder
    private static int decodeIndex;
    /**
     * Both counters are stepped modulo 128 as methods run, and some methods branch on their
     * parity.
     */
    private static int decodeCounter;
    // Control-flow counters used by the remaining methods
    private static int stateCounter;
    private static int stateIndex;
    /**
     * Two TLS 1.3 suites plus four ECDHE suites using AES-256-GCM or ChaCha20-Poly1305, handed to
     * the connection spec in applyConnectionSpecs.
     */
    private static CipherSuite[] TLS_CIPHER_SUITES;
    /**
     * Ordered TLS 1.3 first, then TLS 1.2; createSslContext tries them in this order.
     */
    private static final String[] TLS_VERSIONS;

    static {
        // initKeys and initStatics must run before any decrypt or decodeString call, because both
        // read the static tables and flags they fill.
        initKeys();
        decodeIndex = 0;
        decodeCounter = 1;
        stateIndex = 0;
        stateCounter = 1;
        initStatics();
        View.MeasureSpec.getMode(0);
        KeyEvent.keyCodeFromString("");
        TLS_CIPHER_SUITES = new CipherSuite[]{(CipherSuite.TLS_AES_256_GCM_SHA384), (CipherSuite.TLS_CHACHA20_POLY1305_SHA256), (CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384), (CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384), (CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256), (CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256)};
        TLS_VERSIONS = new String[]{TlsVersion.TLS_1_3.javaName(), TlsVersion.TLS_1_2.javaName()};
        stateCounter = (stateIndex + 67) % 128;
    }

    /**
     * Resolves the SdkComponents singleton once, takes its touch recorder, and passes the locator
     * as the only argument when dispatching for the fragment factory.
     */
    TlsClientConfigurator(@NonNull OkHttpClient.Builder builder) {
        clientBuilder = builder;
        Object[] args = new Object[1];
        SdkComponents locator = SdkComponents.getInstance();
        args[0] = locator;
        sdkComponent = (SdkComponents) SdkComponents.dispatch(new Object[0], -375323569, 375323586,
                (int) System.currentTimeMillis());
        touchRecorder = locator.getTouchRecording();
        fragmentFactory = (ExternalAuthFragmentFactory) SdkComponents.dispatch(args, -658253551, 658253560,
                System.identityHashCode(locator));
    }

    // Returns a context for the first supported TLS version, preferring TLS 1.3
    private static SSLContext createSslContext() throws SdkException {
        // SSLContext.getInstance throws NoSuchAlgorithmException for an unsupported protocol, so
        // the loop moves on to the next version and returns the first context that is created.
        int i = stateIndex + 93;
        stateCounter = i % 128;
        String[] versions = i % 2 != 0 ? TLS_VERSIONS : TLS_VERSIONS;
        int length = versions.length;
        for (int i2 = 0; i2 < length; i2++) {
            int i3 = stateCounter + 77;
            stateIndex = i3 % 128;
            String tlsVersion = versions[i2];
            if (i3 % 2 != 0) {
                try {
                    SSLContext.getInstance(tlsVersion);
                } catch (NoSuchAlgorithmException ignored) {
                    continue;
                }
                throw null;
            }
            try {
                return SSLContext.getInstance(tlsVersion);
            } catch (NoSuchAlgorithmException ignored) {
            }
        }
        // Reached only when every listed version is rejected; decrypt writes the display message
        // into the one-slot array, and the SdkException carries INITIALIZATION_ERROR.
        SdkException.Builder errorBuilder = new SdkException.Builder(com.lannono.sdk.CallsignError.INITIALIZATION_ERROR);
        int shift = 126 - (byte) KeyEvent.getModifierMetaStateMask();
        Object[] decoded = new Object[1];
        decrypt(null, null, shift, "", decoded);
        errorBuilder.displayMessage = ((String) decoded[0]).intern();
        throw errorBuilder.build();
    }

    /**
     * The null key-manager argument means no client certificate is offered; the single trust
     * manager decides server trust, and a new SecureRandom seeds the context.
     */
    private static SSLContext initSslContext(@NonNull TrustManager trustManager) throws KeyManagementException, SdkException {
        SSLContext createSslContext = createSslContext();
        createSslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        stateCounter = (stateIndex + 59) % 128;
        return createSslContext;
    }

    // Reflective entry point; the selector values are not used here
    public static Object dispatch(Object[] args, int selector, int offset, int seed) {
        // configure calls this with {configurator, settings}; configureClient reads them by
        // position, so that order is required.
        return configureClient(args);
    }

    @VisibleForTesting
    private void applyConnectionSpecs(@NonNull OkHttpClient.Builder builder) {
        // The list passed to connectionSpecs replaces whatever specs the builder held, so the
        // single restricted TLS spec is the only one allowed. Its explicit versions and suites
        // override the lists RESTRICTED_TLS brings.
        stateIndex = (stateCounter + 45) % 128;
        if (this.connectionSpecBuilder == null) {
            this.connectionSpecBuilder = new ConnectionSpec.Builder(ConnectionSpec.RESTRICTED_TLS);
            stateCounter = (stateIndex + 25) % 128;
        }
        builder.connectionSpecs(Collections.singletonList(this.connectionSpecBuilder.tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_3).cipherSuites(TLS_CIPHER_SUITES).build()));
    }

    @NonNull
    X509TrustManager defaultTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        // Initialising the factory with a null KeyStore makes it use the system default trust
        // store.
        TrustManagerFactory instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        instance.init((KeyStore) null);
        TrustManager[] trustManagers = instance.getTrustManagers();
        // Only the case of exactly one manager that is an X509TrustManager is accepted; in any
        // other case the IllegalStateException message is the decoded prefix followed by
        // Arrays.toString of every manager found.
        if (trustManagers.length == 1) {
            int i = stateIndex;
            stateCounter = (i + 95) % 128;
            TrustManager trustManager = trustManagers[0];
            if (trustManager instanceof X509TrustManager) {
                X509TrustManager x509TrustManager = (X509TrustManager) trustManager;
                i += 83;
                stateCounter = i % 128;
                return x509TrustManager;
            }
        }
        StringBuilder sb = new StringBuilder();
        int tapTimeout = 127 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] decoded = new Object[1];
        decrypt(null, null, tapTimeout, "", decoded);
        sb.append(((String) decoded[0]).intern());
        sb.append(Arrays.toString(trustManagers));
        throw new IllegalStateException(sb.toString());
    }

    /**
     * Runs the steps in this order: trust manager, SSL context, socket factory, hostname verifier
     * and pinner, connection specs. Keystore and algorithm errors are wrapped in RuntimeException,
     * while an SdkException from createSslContext passes out unchanged through sneakyThrow.
     */
    private static Object configureClient(Object[] objArr) {
        try {
            TlsClientConfigurator configurator = (TlsClientConfigurator) objArr[0];
            SdkSettings pinningConfig = (SdkSettings) objArr[1];
            stateCounter = (stateIndex + 77) % 128;
            try {
                X509TrustManager defaultTrustManager = configurator.defaultTrustManager();
                SSLContext initSslContext = initSslContext(defaultTrustManager);
                // The socket factory and OkHttp get the same trust manager that initialised the
                // context, so both check server chains against the same trust store.
                configurator.clientBuilder.sslSocketFactory(initSslContext.getSocketFactory(), defaultTrustManager);
                configurator.configureSecurity(pinningConfig);
                configurator.configureBuilder(configurator.clientBuilder);
            } catch (KeyStoreException | NoSuchAlgorithmException | KeyManagementException e) {
                throw new RuntimeException(e);
            }
            int i = stateCounter + 31;
            stateIndex = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    void configureSecurity(@NonNull SdkSettings pinningConfig) {
        // HttpUrl.get throws IllegalArgumentException for a malformed gateway URL, and only the
        // host part is kept, so the verifier and the pins apply to that exact host.
        String hostname = HttpUrl.get(pinningConfig.getGatewayUrl()).host();
        this.clientBuilder.hostnameVerifier(new HostVerifier(hostname));
        this.clientBuilder.certificatePinner(buildCertificatePinner(hostname, pinningConfig.getPinningHashes()));
        stateIndex = (stateCounter + 99) % 128;
    }

    private void configureBuilder(@NonNull OkHttpClient.Builder builder) {
        stateIndex = (stateCounter + 35) % 128;
        // Connection specs are applied last, after the socket factory, verifier and pinner are
        // already on the builder.
        applyConnectionSpecs(builder);
        int i = stateIndex + 77;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    static void initStatics() {
        // The table is empty and both flags are true, so decrypt takes the bytes path.
        encodedChars = new char[]{};
        hashSeed = 916480160;
        decodeFromChars = true;
        decodeFromBytes = true;
    }

    @NonNull
    private CertificatePinner buildCertificatePinner(@NonNull String str, @NonNull List<String> list) {
        CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
        Iterator<String> it = list.iterator();
        stateIndex = (stateCounter + 67) % 128;
        while (it.hasNext()) {
            String[] pins = new String[1];
            String pin = it.next();
            StringBuilder sb = new StringBuilder();
            long threadTime = SystemClock.currentThreadTimeMillis();
            int shift = 128 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            Object[] decoded = new Object[1];
            decrypt(null, null, shift, "", decoded);
            StringBuilder prefixed = sb.append(((String) decoded[0]).intern());
            byte[] encoded = Base64.encode(HexConverter.hexToBytes(pin), 0);
            pins[0] = prefixed.append(new String(encoded)).toString();
            pinnerBuilder.add(str, pins);
        }
        return pinnerBuilder.build();
    }

    public final void configure(@NonNull SdkSettings pinningConfig) throws SdkException {
        // Runs configureClient synchronously on this instance; any failure, including
        // SdkException, is rethrown unchanged rather than wrapped.
        dispatch(new Object[]{this, pinningConfig}, -1664438247, 1664438247, System.identityHashCode(this));
    }

    // Builds a method name from the key bytes
    private static String decodeString(short lengthSeed, short valueSeed, short indexSeed) {
        // Output length is lengthSeed * 3 + 1, so a lengthSeed of 0 gives a single byte: the loop
        // returns after writing it and never reads keyBytes. Longer outputs subtract keyBytes
        // entries starting at 3 - indexSeed * 4.
        int length = lengthSeed * 3 + 1;
        int keyIndex = 3 - indexSeed * 4;
        int value = 114 - valueSeed;
        byte[] key = keyBytes;
        byte[] result = new byte[length];
        int position = 0;
        if (key == null) {
            value += -length;
            keyIndex++;
        }
        while (true) {
            result[position] = (byte) value;
            if (++position == length) {
                // The two-argument String constructor takes 0 as the high byte, so each output
                // char is the byte value masked to 0..255.
                return new String(result, 0);
            }
            value += -key[keyIndex];
            keyIndex++;
        }
    }

    // Decodes an obfuscated string and stores it in out[0]
    private static void decrypt(int[] codes, String text, int shift, String data, Object[] out) {
        try {
            Object raw = data;
            if (data != null) {
                decodeCounter = (decodeIndex + 101) % 128;
                raw = data.getBytes("");
            }
            byte[] bytes = (byte[]) raw;
            char[] chars = (char[]) (text != null ? text.toCharArray() : text);
            DecodeCursor cursor = new DecodeCursor();
            char[] table = encodedChars;
            Throwable error;
            decode: {
                // Both branches do the same work: each table char is passed to a static
                // int-to-char method found by reflection. The method is cached in
                // ReflectionCache.methods under a fixed key, so the lookup happens once per
                // process.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    decodeIndex = (decodeCounter + 83) % 128;
                    for (int i = 0; i < length; i++) {
                        int step = decodeIndex + 109;
                        decodeCounter = step % 128;
                        if (step % 2 == 0) {
                            char c = table[i];
                            char value;
                            try {
                                Object[] args = {(int) c};
                                Map cache = ReflectionCache.methods;
                                Object cached = cache.get(1296226197);
                                if (cached == null) {
                                    Class type = (Class) ReflectionCache.loadClass(57
                                            - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                            Color.argb(0, 0, 0, 0) + 1957,
                                            (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 1672));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b + 2);
                                    cached = type.getMethod(decodeString(b, b1, (byte) (b1 - 2)), int.class);
                                    cache.put(1296226197, cached);
                                }
                                value = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            mapped[i] = value;
                        } else {
                            char c = table[i];
                            char value;
                            try {
                                Object[] args = {(int) c};
                                Map cache = ReflectionCache.methods;
                                Object cached = cache.get(1296226197);
                                if (cached == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class type = (Class) ReflectionCache.loadClass((minVolume
                                            > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 57,
                                            TextUtils.getOffsetBefore("", 0) + 1957,
                                            (char) (Gravity.getAbsoluteGravity(0, 0) + 1672));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b + 2);
                                    cached = type.getMethod(decodeString(b, b1, (byte) (b1 - 2)), int.class);
                                    cache.put(1296226197, cached);
                                }
                                value = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            mapped[i] = value;
                        }
                    }
                    table = mapped;
                }
                // keyValue comes from another cached reflective method applied to hashSeed and is
                // subtracted from every char produced below.
                int seed = hashSeed;
                int keyValue;
                try {
                    Object[] args = {seed};
                    Map cache = ReflectionCache.methods;
                    Object cached = cache.get(-549382713);
                    if (cached == null) {
                        Class type = (Class) ReflectionCache.loadClass(50
                                - (ViewConfiguration.getEdgeSlop() >> 16), View.getDefaultSize(0, 0) + 1769,
                                (char) (33073 - Color.argb(0, 0, 0, 0)));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        cached = type.getMethod(decodeString(b, b1, (byte) (b1 - 1)), int.class);
                        cache.put(-549382713, cached);
                    }
                    keyValue = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break decode;
                }
                if (decodeFromBytes) {
                    // The output is filled from the front while the input is read from the back:
                    // with 3 bytes, index 0 reads bytes[2], index 1 reads bytes[1], index 2 reads
                    // bytes[0]. Each read byte plus shift indexes the table.
                    char[] decoded = new char[cursor.length = bytes.length];
                    cursor.index = 0;
                    while (true) {
                        int index = cursor.index;
                        int end = cursor.length;
                        if (index >= end) {
                            out[0] = new String(decoded);
                            return;
                        }
                        end--;
                        decoded[index] = (char) (table[bytes[end - index] + shift] - keyValue);
                        // Nothing in this loop changes cursor.index; ending it depends on the
                        // cached two-argument method, which is given the cursor in both slots.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map cache = ReflectionCache.methods;
                            Object cached = cache.get(-664867259);
                            if (cached == null) {
                                int first = 43 - Drawable.resolveOpacity(0, 0);
                                int second = 604 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class type = (Class) ReflectionCache.loadClass(first, second,
                                        (char) (2078 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                cached = type.getMethod(decodeString(b, b1, (byte) b1), Object.class, Object.class);
                                cache.put(-664867259, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                    }
                }
                // Same reversed walk as the bytes path, but shift is subtracted from each char
                // code before the table lookup.
                if (decodeFromChars) {
                    decodeIndex = (decodeCounter + 67) % 128;
                    char[] decoded = new char[cursor.length = chars.length];
                    cursor.index = 0;
                    while (true) {
                        int index = cursor.index;
                        int end = cursor.length;
                        if (index >= end) {
                            out[0] = new String(decoded);
                            return;
                        }
                        end--;
                        decoded[index] = (char) (table[chars[end - index] - shift] - keyValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map cache = ReflectionCache.methods;
                            Object cached = cache.get(-664867259);
                            if (cached == null) {
                                int first = 43 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class type = (Class) ReflectionCache.loadClass(first,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 603,
                                        (char) (View.combineMeasuredStates(0, 0) + 2078));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                cached = type.getMethod(decodeString(b, b1, (byte) b1), Object.class, Object.class);
                                cache.put(-664867259, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                    }
                }
                // Reached only when both flags are false; here the loop moves cursor.index itself
                // instead of calling a reflective method.
                char[] decoded = new char[cursor.length = codes.length];
                cursor.index = 0;
                while (true) {
                    int index = cursor.index;
                    int end = cursor.length;
                    if (index >= end) {
                        break;
                    }
                    int step = decodeCounter = (decodeIndex + 31) % 128;
                    end--;
                    decoded[index] = (char) (table[codes[end - index] - shift] - keyValue);
                    index++;
                    cursor.index = index;
                    decodeIndex = (step + 53) % 128;
                }
                out[0] = new String(decoded);
                return;
            }
            // Reflective calls wrap the real exception, so its cause is rethrown when present and
            // callers see the original exception type.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initKeys() {
        // An empty key array leaves decodeString able to produce only single-byte results, which
        // never read it.
        keyBytes = new byte[]{};
        keyOffset = 184;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The compiler treats T as unchecked at each call site, so checked throwables pass without
        // being declared. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), and the method itself never returns.
        throw (T) thrown;
    }

}
