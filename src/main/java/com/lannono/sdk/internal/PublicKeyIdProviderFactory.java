/*
 * Builds PublicKeyIdProvider instances from a freshly created KeyPairGenerator and a loaded
 * KeyStore. createIdentifier asks keySpecProvider for an algorithm parameter spec for the package,
 * creates a generator for keySpecProvider's algorithm under a provider name produced by
 * decryptString, then loads a key store whose type also comes from decryptString. Both are wrapped
 * in KeyMaterial. Failures are reported to ErrorReporter and turned into ProviderException with a
 * decoded message. Every method shares the static counters, whose parity picks branches, and the
 * static initializer must fill the round keys and byte table before decryptString runs.
 */
package com.lannono.sdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Map;

/**
 * Creates {@link PublicKeyIdProvider} instances backed by a key store and a key pair generator.
 */
public class PublicKeyIdProviderFactory {
    /**
     * Round keys mixed into each half in decryptString; set by initChars.
     */
    private static char keyA,keyB,keyC,keyD;
    /**
     * Byte table that decodeString steps through; set by initBytes.
     */
    private static byte[] encodedBytes = null;
    private static int seedValue = 0;
    // Counters that drive the opaque branch conditions below.
    private static int cursorA = 0;
    private static int cursorB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    @NonNull
    private final KeyGenSpecFactory keySpecProvider;
    @NonNull
    private final String packageName;

    /**
     * Output length is 1 - 4*size and the first byte is 71 - 3*base; each further byte adds the
     * next table entry, starting at index 3*step + 4. When the table is null, the first byte is
     * raised by the length and reading starts one entry later.
     */
    private static String decodeString(short base, short size, byte step) {
        int key0 = 71 - (base*3);
        int len = 1 - (size*4);
        byte[] dataRef = encodedBytes;
        int seed = (step*3) + 4;
        byte[] out = new byte[len];
        int pos = 0;
        if (dataRef == null) {
            key0 = key0 + (len);
            seed = seed + 1;
        }
        while (true) {
            out[pos] = (byte) key0;
            pos = pos + 1;
            if (pos == len) {
                // This constructor puts each byte in a char's low byte with a zero high byte, so
                // no charset is applied.
                return new String(out, 0);
            }
            key0 = (key0 + dataRef[seed]);
            seed = seed + 1;
        }
    }

    // Decodes an obfuscated string through reflectively loaded helpers; the text is stored in result[0].
    private static void decryptString(String encodedStr, int length, Object[] result) {
        try {
            // The parity of the counter picks the branch; the counter is also written back.
            int branch = cursorA + 81;
            cursorB = branch % 128;
            char[] codeChars;
            if (branch % 2 == 0) {
                int trap = 51 / 0;
                codeChars = encodedStr == null ? null : encodedStr.toCharArray();
            } else {
                codeChars = encodedStr == null ? null : encodedStr.toCharArray();
            }
            DecodeContext holder = new DecodeContext();
            // Output is sized to the input and truncated to length at the end, so length must not
            // exceed the input's char count.
            char[] chunk = new char[codeChars.length];
            holder.index = 0;
            char[] tempKey = new char[2];

            // Works on two chars per step; nothing in this loop moves holder.index except the
            // helper invoked after the rounds, so that call must advance it or the loop repeats.
            while (holder.index < codeChars.length) {
                int index = holder.index;
                int pairBranch = cursorA + 95;
                cursorB = pairBranch % 128;
                int delta = 58224;
                if (pairBranch % 2 == 0) {
                    tempKey[0] = codeChars[index];
                    tempKey[0] = codeChars[index % 1];
                } else {
                    tempKey[0] = codeChars[index];
                    index++;
                    tempKey[1] = codeChars[index];
                }
                // Sixteen rounds, each replacing the right half with a mix of the left, then the
                // left with a mix of the new right, using delta and the round keys.
                for (int n = 0; n < 16; n = n + 1) {
                    char right = tempKey[1];
                    char left = tempKey[0];
                    int mixed = left + delta ^ (left << 4) + (char) (int) (keyC ^ 0x3cf25d05f5aa5570L);
                    int shifted = left >>> 5;
                    char roundKey = keyA;
                    Map methodCache;
                    char mixedRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        methodCache = ReflectionCache.methodCache;
                        // The looked-up Method is cached under a fixed key, so reflection runs
                        // only on the first call per process.
                        Object method = methodCache.get(-449790901);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass((android.os.Process.myTid() >> 22) + 39,
                                    1563 - ExpandableListView.getPackedPositionChild(0L),
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16));
                            byte zero = (byte) 0;
                            byte zeroCopy = zero;
                            String name = decodeString(zero, zeroCopy, zeroCopy);
                            method = helperClass.getMethod(name, int.class, int.class, int.class, int.class);
                            methodCache.put(-449790901, method);
                        }
                        mixedRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Reflection wraps exceptions from the invoked method; the cause is
                        // rethrown so callers see the real failure.
                        Throwable th2 = th.getCause();
                        if (th2 != null) {
                            throw th2;
                        }
                        throw th;
                    }
                    tempKey[1] = mixedRight;
                    char leftAgain = tempKey[0];
                    int mixed2 = mixedRight + delta
                            ^ (mixedRight << 4) + (char) (int) (keyD ^ 0x3cf25d05f5aa5570L);
                    int shifted2 = mixedRight >>> 5;
                    char roundKey2 = keyB;
                    char mixedLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey2;
                        args[2] = shifted2;
                        args[1] = mixed2;
                        args[0] = (int) leftAgain;
                        Object method = methodCache.get(-449790901);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass(39 - KeyEvent.getDeadChar(0, 0),
                                    1564 - (android.os.Process.myTid() >> 22),
                                    (char) View.combineMeasuredStates(0, 0));
                            byte zero = (byte) 0;
                            byte zeroCopy = zero;
                            String name = decodeString(zero, zeroCopy, zeroCopy);
                            method = helperClass.getMethod(name, int.class, int.class, int.class, int.class);
                            methodCache.put(-449790901, method);
                        }
                        mixedLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable th2 = th.getCause();
                        if (th2 != null) {
                            throw th2;
                        }
                        throw th;
                    }
                    tempKey[0] = mixedLeft;
                    // delta shifts each round, so every round mixes differently.
                    delta -= 40503;
                }
                int i = holder.index;
                // Writes the processed pair back at the position the step started from.
                chunk[i] = tempKey[0];
                chunk[i + 1] = tempKey[1];
                try {
                    Object[] args = new Object[2];
                    args[1] = holder;
                    args[0] = holder;
                    Map methodCache = ReflectionCache.methodCache;
                    Object method = methodCache.get(-901844149);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.loadClass(60
                                - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                52 - (android.os.Process.myPid() >> 22), (char) (View.resolveSize(0, 0) + 31936)))
                                .getMethod("", Object.class, Object.class);
                        methodCache.put(-901844149, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable th2 = th.getCause();
                    if (th2 != null) {
                        throw th2;
                    }
                    throw th;
                }
                cursorA = (cursorB + 89) % 128;
            }
            // Result is returned through the array because the method returns nothing.
            result[0] = new String(chunk, 0, length);
        } catch (Throwable th) {
            // Checked throwables leave undeclared through rethrow.
            throw rethrow(th);
        }
    }

    public PublicKeyIdProviderFactory(@NonNull Context context) {
        this.packageName = context.getPackageName();
        // The key spec factory depends on the shared config's fragmentFactory, which must be set
        // up first.
        this.keySpecProvider = KeyGenSpecFactory.create(context, SdkConfigHolder.Holder.INSTANCE.fragmentFactory);
    }

    @WorkerThread
    @NonNull
    public final IdProvider createIdentifier() throws IdProvider.ProviderException {
        // The spec is derived from the package name before the generator exists, because
        // initialize needs it.
        KeyPairGenerator generator = createKeyPairGenerator(this.keySpecProvider.getId(this.packageName));
        KeyStore keyStore = loadKeyStore();
        SdkConfigHolder config = SdkConfigHolder.Holder.INSTANCE;
        PublicKeyIdProvider.KeyMaterial keyMaterial = new PublicKeyIdProvider.KeyMaterial(keyStore, generator);
        PublicKeyIdProvider provider = new PublicKeyIdProvider(keyMaterial, this.packageName);
        int i = stateA + 95;
        stateB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return provider;
    }

    @NonNull
    private KeyPairGenerator createKeyPairGenerator(@NonNull AlgorithmParameterSpec algorithmSpec) throws IdProvider.ProviderException {
        stateB = (stateA + 103) % 128;
        KeyPairGenerator instance;
        try {
            SdkConfigHolder config = SdkConfigHolder.Holder.INSTANCE;
            String algorithm = this.keySpecProvider.getAlgorithm();
            // Thread priorities run from -20 to 19, so the shifted term is 0 and the length is
            // always 15.
            int len = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 15;
            Object[] result = new Object[1];
            decryptString("", len, result);
            // Pins generation to a named security provider rather than the first one supporting
            // the algorithm.
            instance = KeyPairGenerator.getInstance(algorithm, ((String) result[0]).intern());
            instance.initialize(algorithmSpec);
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
            ErrorReporter.getInstance().reportFailure();
            View.resolveSizeAndState(0, 0, 0);
            // TextUtils.indexOf on an empty string returns -1, giving a message length of 21.
            int len = TextUtils.indexOf("", '0', 0) + 22;
            Object[] result = new Object[1];
            decryptString("", len, result);
            String message = ((String) result[0]).intern();
            throw new IdProvider.ProviderException(message);
        }
        int i = stateA + 73;
        stateB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return instance;
    }

    @NonNull
    private static KeyStore loadKeyStore() throws IdProvider.ProviderException {
        int i = stateB + 39;
        stateA = i % 128;
        // The key store type is decoded with a length chosen by the counter's parity.
        boolean z = i % 2 != 0;
        try {
            String type;
            if (z) {
                SdkConfigHolder config = SdkConfigHolder.Holder.INSTANCE;
                float length = PointF.length(2.0F, 1.0F);
                // PointF.length(2, 1) is about 2.236, so the comparison yields 1 and the length is
                // 80 >> 1 = 40.
                int len = 80 >> (length > 1.0F ? 1 : length == 1.0F ? 0 : -1);
                Object[] result = new Object[1];
                decryptString("", len, result);
                type = ((String) result[0]).intern();
            } else {
                SdkConfigHolder config = SdkConfigHolder.Holder.INSTANCE;
                float length = PointF.length(0.0F, 0.0F);
                // The length of (0, 0) is 0, so the comparison yields 0 and the length is 15.
                int len = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 15;
                Object[] result = new Object[1];
                decryptString("", len, result);
                type = ((String) result[0]).intern();
            }
            KeyStore instance = KeyStore.getInstance(type);
            // load(null) initializes the store without reading a stream; KeyStore methods throw
            // until it has been loaded.
            instance.load(null);
            return instance;
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
            ErrorReporter.getInstance().reportFailure();
            ViewConfiguration.getPressedStateDuration();
            // Color.argb of all zeros is 0, so the message length is 21.
            int len = Color.argb(0, 0, 0, 0) + 21;
            Object[] result = new Object[1];
            decryptString("", len, result);
            String message = ((String) result[0]).intern();
            throw new IdProvider.ProviderException(message);
        }
    }

    static void initChars() {
        keyD = 63177;
        keyB = 45795;
        keyC = 25981;
        keyA = 20323;
    }

    static void initBytes() {
        encodedBytes = new byte[]{};
        seedValue = 146;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to an inferred type parameter lets checked exceptions escape; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }

    static {
        // Table and round keys are set before any method can call decryptString or decodeString.
        initBytes();
        cursorA = 0;
        cursorB = 1;
        stateA = 0;
        stateB = 1;
        initChars();
        android.os.Process.myTid();
        ViewConfiguration.getPressedStateDuration();
        stateA = (stateB + 97) % 128;
    }

}
