/*
 * Creates and loads an Android Keystore secret key gated by user authentication, and wraps it in a
 * cipher for BiometricPrompt. The constructor obtains the KeyStore and KeyGenerator, setting
 * either to null on failure. createKey generates a new key and getCryptoObject retrieves the
 * stored one through loadKey, then createCryptoObject turns it into an encrypt-mode Cipher inside
 * a CryptoObject. Every algorithm, provider, alias, block mode and padding string comes from
 * decode, which builds characters from charTable and seedValue through methods looked up by
 * reflection and cached in ReflectionCache.methodCache. The static tables and counters must be set
 * before any decode runs, which the static initializer does.
 */
package com.lannono.sdk.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.biometric.BiometricPrompt;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

@RequiresApi(api = Build.VERSION_CODES.M)
public class BiometricKeyHelper {

    // Table used to decode reflected method names.
    private static byte[] nameTable = null;
    /**
     * Set by initNameTable alongside nameTable.
     */
    private static int nameSeed = 0;

    // Seed and character table used to decode obfuscated strings.
    private static long seedValue;
    /**
     * Source characters for decode; each call reads length entries starting at a caller-chosen
     * offset, stepping forward or backward.
     */
    private static char[] charTable;

    // Opaque control-flow counters.
    private static int sequenceA;
    private static int sequenceB;
    /**
     * Each update takes a sum modulo 128, keeping these counters in 0..127 for non-negative
     * inputs; decode branches on the parity of such sums.
     */
    private static int phaseA;
    private static int phaseB;

    /**
     * Created on the first successful createKey and reused afterwards, so its alias and purposes
     * are fixed by that first call.
     */
    @Nullable
    private KeyGenParameterSpec.Builder keySpecBuilder;
    /**
     * Read only for mCurrentVersion, which decides whether keys are invalidated by new biometric
     * enrollment.
     */
    private ExternalAuthFragmentFactory factory;
    @NonNull
    private AuthMetadata metadata;
    /**
     * Null when KeyStore.getInstance failed in the constructor; loadKey and createKey then return
     * null.
     */
    @Nullable
    private KeyStore keyStore;
    /**
     * Null when the algorithm or provider was rejected; createKey then returns null.
     */
    @Nullable
    private KeyGenerator keyGenerator;

    static {
        // The name table and counters are set before the character table, so all static state
        // decode reads exists before any instance is built.
        initNameTable();
        sequenceA = 0;
        sequenceB = 1;
        phaseA = 0;
        phaseB = 1;
        initCharTable();
        View.getDefaultSize(0, 0);
        ViewConfiguration.getKeyRepeatDelay();
        ExpandableListView.getPackedPositionForGroup(0);
        Color.blue(0);
        SystemClock.elapsedRealtime();
        KeyEvent.getModifierMetaStateMask();
        int step = phaseA + 23;
        phaseB = step % 128;
        if (step % 2 == 0) {
            int trap = 56 / 0;
        }
    }

    /**
     * Fields are set in order: factory and metadata from SdkComponents, then keyStore, then
     * keyGenerator, each keystore step in its own try block so one failure does not skip the
     * other.
     */
    public BiometricKeyHelper() {
        Object[] args = new Object[1];
        // SdkComponents.dispatch receives the singleton in args[0] and its identity hash, and its
        // result is cast to the factory type.
        factory = (ExternalAuthFragmentFactory) SdkComponents.dispatch(args, -658253551, 658253560,
                System.identityHashCode(args[0] = SdkComponents.getInstance()));
        metadata = SdkComponents.getInstance().getAuthMetadata();

        try {
            // The length, offset and key passed to decode are computed from framework queries and
            // literals; the decoded type string arrives in out[0].
            int length = (ViewConfiguration.getEdgeSlop() >> 16) + 15;
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int offset = packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1;
            char seed = (char) (Color.rgb(0, 0, 0) + 16777216);
            Object[] out = new Object[1];
            decode(length, offset, seed, out);
            keyStore = KeyStore.getInstance(((String) out[0]).intern());
        } catch (KeyStoreException e) {
            // requireNonNull throws NullPointerException when the exception has no message, so
            // only a failure that carries a message leaves keyStore null and lets construction
            // continue.
            Objects.requireNonNull(e.getMessage());
            keyStore = null;
        }

        try {
            int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 3;
            // Algorithm and provider come from two separate decode calls with different offsets
            // and keys.
            int offset = TextUtils.getOffsetAfter("", 0) + 15;
            char seed = (char) (11108 - (KeyEvent.getMaxKeyCode() >> 16));
            Object[] out = new Object[1];
            decode(length, offset, seed, out);
            String algorithm = ((String) out[0]).intern();
            int providerLength = 15 - View.MeasureSpec.makeMeasureSpec(0, 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int providerOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
            char providerSeed = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
            Object[] providerOut = new Object[1];
            decode(providerLength, providerOffset, providerSeed, providerOut);
            // Fails with NoSuchAlgorithmException or NoSuchProviderException if the decoded names
            // are not installed, which the catch below turns into a null keyGenerator.
            keyGenerator = KeyGenerator.getInstance(algorithm, ((String) providerOut[0]).intern());
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            Objects.requireNonNull(e.getMessage());
            keyGenerator = null;
        }
    }

    /**
     * Builds a Cipher from the decoded transformation and initialises it for encryption with the
     * given key; for a key requiring user authentication, the returned CryptoObject is what
     * BiometricPrompt authorises before the cipher can be used.
     */
    @NonNull
    private static BiometricPrompt.CryptoObject createCryptoObject(@Nullable SecretKey key)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
        int length = TextUtils.indexOf("", '0', 0, 0) + 18;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int offset = 41 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        char seed = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 62370);
        Object[] out = new Object[1];
        decode(length, offset, seed, out);
        Cipher cipher = Cipher.getInstance(((String) out[0]).intern());
        // ENCRYPT_MODE lets the provider choose its own IV, so no parameters are passed here.
        cipher.init(Cipher.ENCRYPT_MODE, key);
        BiometricPrompt.CryptoObject cryptoObject = new BiometricPrompt.CryptoObject(cipher);
        phaseA = (phaseB + 105) % 128;
        return cryptoObject;
    }

    /**
     * Returns the stored key only when keyStore exists and contains the decoded alias; otherwise
     * null, with keystore failures propagating as checked exceptions.
     */
    @Nullable
    private SecretKey loadKey()
            throws CertificateException, NoSuchAlgorithmException, IOException, KeyStoreException,
            UnrecoverableKeyException {
        int phase = phaseB;
        phaseA = (phase + 59) % 128;
        if (keyStore != null) {
            phase += 33;
            phaseA = phase % 128;
            // A KeyStore must be loaded before it is queried; a null parameter loads it without a
            // protection parameter.
            keyStore.load(null);

            int length = 21 - TextUtils.indexOf("", '0');
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int offset = 19 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            char seed = (char) (15415 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
            Object[] out = new Object[1];
            decode(length, offset, seed, out);
            // The alias tested here and the one read below come from two separate decode calls.
            if (keyStore.containsAlias(((String) out[0]).intern())) {
                phaseA = (phaseB + 43) % 128;
                int aliasLength = AndroidCharacter.getMirror('0') - 26;
                int aliasOffset = 18 - View.resolveSizeAndState(0, 0, 0);
                char aliasSeed = (char) (15414 - (byte) KeyEvent.getModifierMetaStateMask());
                Object[] aliasOut = new Object[1];
                decode(aliasLength, aliasOffset, aliasSeed, aliasOut);
                // A null password is passed to getKey.
                SecretKey key = (SecretKey) keyStore.getKey(((String) aliasOut[0]).intern(), null);
                phaseA = (phaseB + 95) % 128;
                return key;
            }
        }
        // Reached when keyStore is null or the alias is absent.
        return null;
    }

    /**
     * Generates a new secret key usable for both encryption and decryption that requires user
     * authentication, or returns null when keystore setup failed or one of the four caught checked
     * exceptions occurs.
     */
    @Nullable
    final SecretKey createKey() {

        if (keyStore == null || keyGenerator == null) {
            phaseA = (phaseB + 63) % 128;
            return null;
        }

        try {
            // Loaded on every call, since generation relies on the store being initialised.
            keyStore.load(null);

            if (keySpecBuilder == null) {
                int length = 22 - TextUtils.indexOf("", "", 0);
                int offset = 18 - View.resolveSize(0, 0);
                char seed = (char) (15415 - (android.os.Process.myPid() >> 22));
                Object[] out = new Object[1];
                decode(length, offset, seed, out);
                // The builder is created once with its decoded alias and the encrypt and decrypt
                // purposes; later calls only reapply the settings below.
                keySpecBuilder =
                        new KeyGenParameterSpec.Builder(
                                ((String) out[0]).intern(), KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
            }

            int blockModeLength = 3 - Color.red(0);
            int blockModeOffset = KeyEvent.keyCodeFromString("") + 57;
            char blockModeSeed = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] blockModeOut = new Object[1];
            decode(blockModeLength, blockModeOffset, blockModeSeed, blockModeOut);
            // Builder setters return the same builder, so builder and keySpecBuilder refer to one
            // object and every setting reaches the build below.
            KeyGenParameterSpec.Builder builder = keySpecBuilder.setBlockModes(((String) blockModeOut[0]).intern())
                    .setUserAuthenticationRequired(true);

            int paddingLength = 9 - Color.green(0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int paddingOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 59;
            char paddingSeed = (char) (Color.argb(0, 0, 0, 0) + 29161);
            Object[] paddingOut = new Object[1];
            decode(paddingLength, paddingOffset, paddingSeed, paddingOut);
            // Padding must match the block mode chosen above or keyGenerator.init rejects the spec
            // with InvalidAlgorithmParameterException.
            builder.setEncryptionPaddings(((String) paddingOut[0]).intern());

            // setInvalidatedByBiometricEnrollment exists only from API 24, so it is applied only
            // when the factory reports that version or higher.
            if (factory.mCurrentVersion >= 24) {
                keySpecBuilder.setInvalidatedByBiometricEnrollment(true);
            } else {
                phaseA = (phaseB + 25) % 128;
            }

            // The spec is built after every setter so the generator sees block mode, padding,
            // authentication and invalidation together.
            keyGenerator.init(keySpecBuilder.build());

            // Generating through a keystore-backed generator stores the key under the builder's
            // alias.
            SecretKey key = keyGenerator.generateKey();
            int step = phaseA + 87;
            phaseB = step % 128;
            if (step % 2 == 0) {
                int trap = 96 / 0;
            }
            return key;
        } catch (NoSuchAlgorithmException e) {

            // Like the constructor, each handler rethrows a NullPointerException when the
            // exception has no message; otherwise the method falls through to return null.
            Objects.requireNonNull(e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {

            Objects.requireNonNull(e.getMessage());
        } catch (CertificateException e) {

            Objects.requireNonNull(e.getMessage());
        } catch (IOException e) {

            Objects.requireNonNull(e.getMessage());
        }

        // Reached after any caught failure.
        return null;
    }

    /**
     * Returns a CryptoObject for the stored key, or null when loadKey finds none, for example
     * before a key has been generated.
     */
    @Nullable
    final BiometricPrompt.CryptoObject getCryptoObject()
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException,
            UnrecoverableKeyException, CertificateException, KeyStoreException, IOException {

        // Keystore exceptions from loadKey propagate to the caller instead of being turned into
        // null.
        SecretKey secretKey = loadKey();

        if (secretKey != null) {
            phaseB = (phaseA + 107) % 128;
            return createCryptoObject(secretKey);
        }

        phaseA = (phaseB + 37) % 128;
        // With no key there is nothing for the cipher to be initialised with, so no CryptoObject
        // is built.
        return null;
    }

    // Builds a reflected method name from the name table.
    private static String decodeName(short start, short length, byte base) {
        // Builds the name byte by byte: the first byte is 109 - base and each next one subtracts a
        // nameTable entry, reading from position + 1 onwards.
        int position = 3 - start * 3;
        int count = length * 2;
        int current = 109 - base;
        byte[] table = nameTable;
        // The result holds 1 - 2 * length bytes; with length 0, as every call here passes, it
        // holds one byte and the loop returns on its first pass.
        byte[] result = new byte[1 - count];
        int last = 0 - count;
        int index;
        // When the table is null the start value is shifted by -last, which is 0 for a zero
        // length, so base alone sets the single byte.
        if (table == null) {
            index = 0;
            current += -last;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) current;
            if (index == last) {
                // The String(byte[], int) constructor uses 0 as the high byte of every character.
                return new String(result, 0);
            }
            index++;
            position++;
            current += -table[position];
        }
    }

    // Decodes a string from the character table into out[0] through reflected helper methods.
    private static void decode(int length, int offset, char key, Object[] out) {
        // Runs two passes over length positions: the first fills values from charTable through
        // reflected calls, the second converts each value to a char and the result becomes out[0].
        try {
            DecodeContext holder = new DecodeContext();
            // One long per output character, later narrowed to a char.
            long[] values = new long[length];
            holder.index = 0;
            Throwable error;
            while (true) {
                int index = holder.index;
                // The loop reads its position from holder.index and never increments it itself, so
                // progress depends on the reflected call that receives holder.
                if (index >= length) {
                    char[] chars = new char[length];
                    holder.index = 0;
                    while (true) {
                        int charIndex = holder.index;
                        if (charIndex >= length) {
                            // Reached once holder.index has passed the last character, so out[0]
                            // always has exactly length characters.
                            out[0] = new String(chars);
                            return;
                        }
                        // The parity of this counter sum selects which branch runs for each
                        // character.
                        int step = sequenceB + 105;
                        sequenceA = step % 128;
                        if (step % 2 != 0) {
                            chars[charIndex] = (char) (int) values[charIndex];
                            try {
                                Object[] args = {holder, holder};
                                Map methodCache = ReflectionCache.methodCache;
                                // Reflected methods are cached under integer keys; only the first
                                // lookup loads the class and resolves the name, and later calls
                                // reuse the stored Method.
                                Object method = methodCache.get(1494751279);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", "") + 44,
                                            (ViewConfiguration.getScrollBarSize() >> 8) + 1302,
                                            (char) (Color.rgb(0, 0, 0) + 16777216));
                                    byte zero = 0;
                                    method = type.getMethod(decodeName(zero, zero, zero), Object.class, Object.class);
                                    methodCache.put(1494751279, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                            throw null;
                        }
                        // Narrows the computed long to one UTF-16 character; higher bits are
                        // dropped.
                        chars[charIndex] = (char) (int) values[charIndex];
                        try {
                            Object[] args = {holder, holder};
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(1494751279);
                            if (method == null) {
                                int classLength = 44 - View.resolveSize(0, 0);
                                int classOffset = 1302 - ExpandableListView.getPackedPositionType(0L);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class type = (Class) ReflectionCache.loadClass(classLength, classOffset,
                                        (char) (1
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
                                byte zero = 0;
                                method = type.getMethod(decodeName(zero, zero, zero), Object.class, Object.class);
                                methodCache.put(1494751279, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        // Keeps the counter in 0..127 for the next character.
                        sequenceB = (sequenceA + 71) % 128;
                    }
                    break;
                }
                // Even sums read charTable backwards from offset, odd sums forwards, so the same
                // offset can address two different runs of characters.
                int step = sequenceA + 47;
                sequenceB = step % 128;
                if (step % 2 == 0) {
                    // Offsets must keep offset - index within charTable or this throws
                    // ArrayIndexOutOfBoundsException, which the outer catch rethrows.
                    char encoded = charTable[offset - index];
                    Map methodCache;
                    Long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(-578740202);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(Color.green(0)
                                    + 44, 1479 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (char) (MotionEvent.axisFromString("") + 58571));
                            byte zero = 0;
                            method = type.getMethod(decodeName(zero, zero, (byte) (zero | 6)), int.class);
                            methodCache.put(-578740202, method);
                        }
                        // The first reflected step turns the table character into a Long used as
                        // the input of the next step.
                        mixed = (Long) ((Method) method).invoke(null, args);
                        mixed.longValue();
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    long position = holder.index;
                    long seed = seedValue;
                    long value;
                    try {
                        // The second step mixes that Long with the current position, the static
                        // seedValue and the caller's key, so the same table character yields
                        // different output at different positions or keys.
                        Object[] args = {mixed, position, seed, (int) key};
                        Object method = methodCache.get(-1358244118);
                        if (method == null) {
                            int classLength = 59 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class type = (Class) ReflectionCache.loadClass(classLength,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2266,
                                    (char) (13750 - View.MeasureSpec.makeMeasureSpec(0, 0)));
                            byte zero = 0;
                            String name = decodeName(zero, zero, (byte) (zero + 1));
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = type.getMethod(name, parameterTypes);
                            methodCache.put(-1358244118, method);
                        }
                        // Both branches cache this method under the same key, so whichever branch
                        // resolves it first serves both.
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // Stored at the loop index read before the calls, not at the possibly advanced
                    // holder.index.
                    values[index] = value;
                    try {
                        // The holder is passed twice to the third reflected step before the loop
                        // continues.
                        Object[] args = {holder, holder};
                        Object method = methodCache.get(1494751279);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            float maxVolume = AudioTrack.getMaxVolume();
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class type = (Class) ReflectionCache.loadClass((uptimeMillis
                                    < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 43,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1301,
                                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1));
                            byte zero = 0;
                            method = type.getMethod(decodeName(zero, zero, zero), Object.class, Object.class);
                            methodCache.put(1494751279, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Continues the first pass; only exceptions leave the loop with error set.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                } else {
                    // The forward-reading counterpart of the branch above, with identical
                    // reflected steps and cache keys.
                    char encoded = charTable[offset + index];
                    Map methodCache;
                    Long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(-578740202);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class type = (Class) ReflectionCache.loadClass(45
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                    Color.rgb(0, 0, 0) + 16778695,
                                    (char) (58569 - TextUtils.lastIndexOf("", '0', 0, 0)));
                            byte zero = 0;
                            method = type.getMethod(decodeName(zero, zero, (byte) (zero | 6)), int.class);
                            methodCache.put(-578740202, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                        mixed.longValue();
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    long position = holder.index;
                    long seed = seedValue;
                    long value;
                    try {
                        Object[] args = {mixed, position, seed, (int) key};
                        Object method = methodCache.get(-1358244118);
                        if (method == null) {
                            int classLength = 58 - TextUtils.lastIndexOf("", '0');
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class type = (Class) ReflectionCache.loadClass(classLength,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2265,
                                    (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                    + 13749));
                            byte zero = 0;
                            String name = decodeName(zero, zero, (byte) (zero + 1));
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = type.getMethod(name, parameterTypes);
                            methodCache.put(-1358244118, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    values[index] = value;
                    try {
                        Object[] args = {holder, holder};
                        Object method = methodCache.get(1494751279);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(44
                                    - KeyEvent.normalizeMetaState(0), 1302 - Color.blue(0),
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16));
                            byte zero = 0;
                            method = type.getMethod(decodeName(zero, zero, zero), Object.class, Object.class);
                            methodCache.put(1494751279, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                break;
            }
            // Reflective invocation wraps failures in InvocationTargetException, so the underlying
            // cause is thrown when present; otherwise the error itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            // Passes any Throwable on unchanged, including checked ones this method does not
            // declare.
            throw rethrow(t);
        }
    }

    /**
     * Sets the character table and the seed mixed into every decoded character; both must be in
     * place before the first decode.
     */
    static void initCharTable() {
        charTable = new char[]{};
        seedValue = -7645628307487416641L;
    }

    /**
     * Sets the table decodeName reads after its first byte.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 66;
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown unchecked; the
     * RuntimeException return type lets callers write throw rethrow(t) so the compiler sees the
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
