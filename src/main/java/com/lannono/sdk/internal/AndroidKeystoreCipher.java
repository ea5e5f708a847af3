package com.lannono.sdk.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.StrongBoxUnavailableException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;

public final class AndroidKeystoreCipher extends KeyStoreStorage {
    /**
     * Byte table read by decodeString; initStringData assigns it and stringOffset from the static
     * initializer, before any other static field is set.
     */
    private static byte[] stringData = null;
    private static int stringOffset = 0;
    // Counters driving the opaque branch checks below.
    private static int sequenceIndex;
    private static int sequenceBase;
    private static int slot;
    private static int seed;
    private static long xorLong;
    private static int xorInt;
    private static char xorChar;

    static {
        initStringData();
        sequenceIndex = 0;
        sequenceBase = 1;
        slot = 0;
        seed = 1;
        xorLong = -6534125932963171598L;
        xorInt = 1343222514;
        xorChar = 54403;
    }

    public static Object invoke(Object[] args, int check, int checkNegated, int identityHash) {
        // args must follow the seven-slot layout built by encrypt: instance, alias,
        // transformation, block mode, padding, payload, AAD.
        return encryptData(args);
    }

    private static AlgorithmParameterSpec createKeySpec(String alias, String blockMode, String padding, int aesKeySize, boolean isDeviceSecured) throws InvalidAlgorithmParameterException {
        slot = (seed + 101) % 128;
        int api = Build.VERSION.SDK_INT;
        // Purpose 3 combines KeyProperties.PURPOSE_ENCRYPT (1) and PURPOSE_DECRYPT (2), so one key
        // serves both encrypt and decrypt.
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, 3);
        // Randomized encryption stops callers from supplying their own IV, which is why
        // encryptData lets the cipher choose one and stores it ahead of the ciphertext.
        builder.setBlockModes(blockMode).setEncryptionPaddings(padding).setRandomizedEncryptionRequired(true).setKeySize(aesKeySize);
        if (api >= 28) {
            slot = (seed + 49) % 128;
            if ((seed + 49) % 2 != 0) {
                throw null;
            } else if (isDeviceSecured) {
                // StrongBox is requested only on API 28 and above and only when the caller's flag
                // is set; keyCreate catches StrongBoxUnavailableException from this choice and
                // retries.
                builder.setIsStrongBoxBacked(true);
            }
        }
        AlgorithmParameterSpec spec = builder.build();
        seed = (slot + 53) % 128;
        if ((slot + 53) % 2 != 0) {
            return spec;
        }
        int i = 33 / 0;
        return spec;
    }

    // Builds a reflective method name from the embedded byte table.
    private static String decodeString(int length, short offset, short key) {
        byte[] data = stringData;
        int value = key * 2 + 115;
        int position = 3 - offset * 4;
        // The output length is 1 - length*4, so length must be zero or negative; with length 0 a
        // single byte is written and the loop returns before reading the table.
        int size = 1 - length * 4;
        byte[] decoded = new byte[size];
        int count = 0;
        if (data == null) {
            value = position + size;
        }
        while (true) {
            position++;
            int next = count + 1;
            decoded[count] = (byte) value;
            if (next == size) {
                // The hibyte String constructor makes each char the zero high byte combined with
                // the decoded low byte.
                return new String(decoded, 0);
            }
            count = next;
            value += data[position];
        }
    }

    // Decodes the obfuscated data string into result[0], using reflectively resolved helper methods.
    private static void deobfuscate(String keyText, int offset, char mask, String tableText, String data, Object[] result) {
        try {
            sequenceIndex = (sequenceBase + 31) % 128;
            if ((sequenceBase + 31) % 2 != 0) {
                throw null;
            }
            char[] chars;
            if (data != null) {
                sequenceIndex = (sequenceBase + 1) % 128;
                if ((sequenceBase + 1) % 2 != 0) {
                    data.toCharArray();
                    throw null;
                }
                chars = data.toCharArray();
            } else {
                chars = null;
            }
            char[] tableChars = tableText != null ? tableText.toCharArray() : null;
            char[] keyChars = keyText != null ? keyText.toCharArray() : null;
            CipherState state = new CipherState();
            // Working copies of key and table are mutated below, so every call starts from the
            // caller's text plus the mask and offset adjustments.
            char[] key = new char[keyChars.length];
            char[] table = new char[tableChars.length];
            System.arraycopy(keyChars, 0, key, 0, keyChars.length);
            System.arraycopy(tableChars, 0, table, 0, tableChars.length);
            key[0] ^= mask;
            table[2] += (char) offset;
            char[] output = new char[chars.length];
            state.index = 0;
            while (true) {
                try {
                    if (state.index >= chars.length) {
                        break;
                    }
                    sequenceBase = (sequenceIndex + 59) % 128;
                    // Each helper method is resolved once through ReflectionCache and stored under
                    // a fixed int key; later characters and later calls reuse the cached Method.
                    Map methodCache = ReflectionCache.methodCache;
                    Object sourceMethod = methodCache.get(-1961971902);
                    if (sourceMethod == null) {
                        // Each argument is a fixed offset added to a platform call on constant
                        // inputs; for example Color.alpha(0) is 0, so the first argument is 41.
                        Class resolved = (Class) ReflectionCache.loadClass(Color.alpha(0) + 41, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1523, (char) (Color.rgb(0, 0, 0) + 16777216));
                        sourceMethod = resolved.getMethod(decodeString(0, (short) 0, (short) 0), Object.class);
                        methodCache.put(-1961971902, sourceMethod);
                    }
                    int sourceIndex = (Integer) ((Method) sourceMethod).invoke(null, new Object[]{state});
                    Object targetMethod = methodCache.get(1494927494);
                    if (targetMethod == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        targetMethod = ((Class) ReflectionCache.loadClass((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 42, 425 - TextUtils.getCapsMode("", 0, 0), (char) View.combineMeasuredStates(0, 0))).getMethod("", Object.class);
                        methodCache.put(1494927494, targetMethod);
                    }
                    int targetIndex = (Integer) ((Method) targetMethod).invoke(null, new Object[]{state});
                    // key is indexed modulo 4 here, so it needs at least four characters.
                    int mixed = key[state.index % 4] * 32718;
                    char tableChar = table[sourceIndex];
                    Object mixMethod = methodCache.get(-867019725);
                    if (mixMethod == null) {
                        int first = 39 - TextUtils.lastIndexOf("", '0');
                        int second = 2772 - Drawable.resolveOpacity(0, 0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class resolved = (Class) ReflectionCache.loadClass(first, second, (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)));
                        mixMethod = resolved.getMethod(decodeString(0, (short) 0, (short) 3), Object.class, int.class, int.class);
                        methodCache.put(-867019725, mixMethod);
                    }
                    ((Method) mixMethod).invoke(null, new Object[]{state, mixed, (int) tableChar});
                    int mixed2 = key[targetIndex] * 32718;
                    char tableChar2 = table[sourceIndex];
                    Object combineMethod = methodCache.get(-1209395465);
                    if (combineMethod == null) {
                        Class resolved = (Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0) + 44, 1302 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        combineMethod = resolved.getMethod(decodeString(0, (short) 0, (short) 1), int.class, int.class);
                        methodCache.put(-1209395465, combineMethod);
                    }
                    char combined = (Character) ((Method) combineMethod).invoke(null, new Object[]{mixed2, (int) tableChar2});
                    // table and key are rewritten in place, so every character's result depends on
                    // all the characters processed before it.
                    table[targetIndex] = combined;
                    char current = key[targetIndex] = state.value;
                    int position = state.index;
                    // Narrowing to char keeps only the low 16 bits of the XOR of key char, input
                    // char and the three masked constants.
                    output[position] = (char) (int) (current ^ chars[position] ^ (xorLong ^ 0xa5521f15500ff2f2L) ^ (int) (xorInt ^ 0xa5521f15500ff2f2L) ^ (char) (int) (xorChar ^ 0xa5521f15500ff2f2L));
                    state.index = position + 1;
                } catch (Throwable th) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the helper's own exception instead.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            result[0] = new String(output);
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    private static AlgorithmParameterSpec createIvSpec(ByteArrayInputStream inputStream, String blockMode, int blockSize) throws InvalidAlgorithmParameterException {
        // Reads the IV from the front of the payload and leaves the stream positioned at the first
        // ciphertext byte, which decrypt relies on.
        try {
            seed = (slot + 27) % 128;
            if ((slot + 27) % 2 == 0) {
                blockMode.equals("GCM");
                throw null;
            }
            if (blockMode.equals("GCM")) {
                byte[] iv = new byte[12];
                inputStream.read(iv, 0, 12);
                // GCM uses a 12-byte IV and a 128-bit authentication tag; other modes take an IV
                // the size of the cipher block, for example 16 bytes for AES/CBC.
                AlgorithmParameterSpec spec = new GCMParameterSpec(128, iv);
                seed = (slot + 85) % 128;
                if ((slot + 85) % 2 != 0) {
                    return spec;
                }
                int i = 31 / 0;
                return spec;
            }
            byte[] iv2 = new byte[blockSize];
            inputStream.read(iv2, 0, blockSize);
            return new IvParameterSpec(iv2);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Returns IV followed by ciphertext, or null when the alias is absent or one of the listed
     * keystore or cipher exceptions occurs.
     */
    private static Object encryptData(Object[] arr) {
        AndroidKeystoreCipher self = (AndroidKeystoreCipher) arr[0];
        String alias = (String) arr[1];
        String transformation = (String) arr[2];
        String blockMode = (String) arr[3];
        String padding = (String) arr[4];
        byte[] payload = (byte[]) arr[5];
        byte[] aad = (byte[]) arr[6];
        try {
            if (KeyStoreStorage.keyStore.containsAlias(alias)) {
                Key key = KeyStoreStorage.keyStore.getKey(alias, null);
                // The three parts are joined with nothing between them, so the '/' separators that
                // Cipher.getInstance expects must already be inside the strings passed in.
                Cipher cipher = Cipher.getInstance(transformation + "" + blockMode + "" + padding);
                // Mode 1 is Cipher.ENCRYPT_MODE; no IV is passed, so the provider generates one,
                // read back by getIV below.
                cipher.init(1, key);
                if (aad != null) {
                    // AAD has to reach the cipher before any plaintext, so it is supplied before
                    // the output stream is created.
                    cipher.updateAAD(aad);
                    slot = (seed + 77) % 128;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] iv = cipher.getIV();
                baos.write(iv, 0, iv.length);
                CipherOutputStream cos = new CipherOutputStream(baos, cipher);
                cos.write(payload);
                // Closing the stream calls doFinal, which writes the final padded block and, for
                // GCM, the tag; without it the output would be truncated.
                cos.close();
                return baos.toByteArray();
            }
            slot = (seed + 119) % 128;
            return null;
        } catch (KeyStoreException | UnrecoverableKeyException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IOException e) {
            return null;
        }
    }

    static void initStringData() {
        stringData = new byte[]{};
        stringOffset = 93;
    }

    @Override
    public final byte[] encrypt(String alias, String transformation, String blockMode, String padding, byte[] payload, byte[] aad) {
        // Bundles the arguments for invoke and casts the returned Object back to a byte array,
        // which is null on failure.
        return (byte[]) invoke(new Object[]{this, alias, transformation, blockMode, padding, payload, aad}, 705653954, -705653954, System.identityHashCode(this));
    }

    @Override
    public final byte[] decrypt(String alias, String transformation, String blockMode, String padding, byte[] payload, byte[] aad) {
        boolean containsAlias;
        int check = seed + 103;
        slot = check % 128;
        try {
            if (check % 2 == 0) {
                if (!KeyStoreStorage.keyStore.containsAlias(alias)) {
                    return null;
                }
            } else {
                containsAlias = KeyStoreStorage.keyStore.containsAlias(alias);
                int i = 8 / 0;
                if (!containsAlias) {
                    return null;
                }
            }
        } catch (KeyStoreException e) {
            return null;
        }
        try {
            Key key = KeyStoreStorage.keyStore.getKey(alias, null);
            Cipher cipher = Cipher.getInstance(transformation + "" + blockMode + "" + padding);
            ByteArrayInputStream bais = new ByteArrayInputStream(payload);
            // Mode 2 is Cipher.DECRYPT_MODE; the IV spec is built from the payload's prefix using
            // this cipher's block size.
            cipher.init(2, key, createIvSpec(bais, blockMode, cipher.getBlockSize()));
            if (aad != null) {
                seed = (slot + 81) % 128;
                if ((slot + 81) % 2 == 0) {
                    cipher.updateAAD(aad);
                    int i = 80 / 0;
                } else {
                    cipher.updateAAD(aad);
                    seed = (slot + 19) % 128;
                }
            }
            // The cipher stream reads from the same ByteArrayInputStream, so it sees only the
            // bytes after the IV.
            CipherInputStream cis = new CipherInputStream(bais, cipher);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            slot = (seed + 21) % 128;
            while (true) {
                int n = cis.read(buf, 0, 1024);
                // Reading stops on -1 at end of stream; a zero-length read also ends the loop.
                if (n <= 0) {
                    return baos.toByteArray();
                }
                baos.write(buf, 0, n);
            }
        } catch (NoSuchPaddingException | UnrecoverableKeyException | NoSuchAlgorithmException | InvalidKeyException | IOException | InvalidAlgorithmParameterException | KeyStoreException e3) {
            return null;
        }
    }

    @Override
    public final boolean keyCreate(String alias, String algorithm, String blockMode, String padding, int aesKeySize, boolean isDeviceSecured) {
        // StrongBox is attempted only when the device is secured and the API is 28 or higher;
        // after one StrongBoxUnavailableException it is cleared for a second and final pass.
        boolean attemptSecure = false;
        int androidVersion = Build.VERSION.SDK_INT;
        if (isDeviceSecured) {
            seed = (slot + 53) % 128;
            if (androidVersion >= 28) {
                attemptSecure = true;
            }
        }
        while (true) {
            try {
                int providerOffset = 1787949944 - View.resolveSizeAndState(0, 0, 0);
                float minVolume = AudioTrack.getMinVolume();
                char providerMask = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 45399);
                Object[] obj = new Object[1];
                // obj[0] receives the provider name used by KeyGenerator.getInstance; intern
                // returns the canonical copy of that string.
                deobfuscate("", providerOffset, providerMask, "\0\0\0\0", "", obj);
                KeyGenerator keyGenerator = KeyGenerator.getInstance(algorithm, ((String) obj[0]).intern());
                keyGenerator.init(createKeySpec(alias, blockMode, padding, aesKeySize, attemptSecure));
                keyGenerator.generateKey();
                // The key is read back from the keystore so its hardware backing can be checked
                // through KeyInfo.
                SecretKey secretKey = (SecretKey) KeyStoreStorage.keyStore.getKey(alias, null);
                if (isDeviceSecured) {
                    String algorithmName = secretKey.getAlgorithm();
                    Object[] obj2 = new Object[1];
                    deobfuscate("", 1787949944 - (KeyEvent.getMaxKeyCode() >> 16), (char) (45398 - TextUtils.lastIndexOf("", '0', 0, 0)), "\0\0\0\0", "", obj2);
                    SecretKeyFactory factory = SecretKeyFactory.getInstance(algorithmName, ((String) obj2[0]).intern());
                    // Secure hardware is required whenever the device is secured, even after the
                    // StrongBox fallback; a key outside it is deleted so a failed call leaves no
                    // key under the alias.
                    if (!((KeyInfo) factory.getKeySpec(secretKey, KeyInfo.class)).isInsideSecureHardware()) {
                        keyDelete(alias);
                        return false;
                    }
                    return true;
                }
                slot = (seed + 37) % 128;
                return true;
            } catch (Exception e) {
                // Example: secured device on API 30, StrongBox missing, so the first pass throws
                // StrongBoxUnavailableException, attemptSecure becomes false and the loop repeats;
                // any other exception, or a second failure, returns false.
                if (!isDeviceSecured || !attemptSecure || Build.VERSION.SDK_INT < 28 || !(e instanceof StrongBoxUnavailableException)) {
                    return false;
                }
                attemptSecure = false;
            }
        }
    }

    @Override
    public final boolean keyTypeSupported(String alias, String algorithm, String padding, int keySize, boolean isDeviceSecured) {
        // Probes support by creating a key under the empty alias and deleting it; this method's
        // first parameter becomes keyCreate's algorithm and its second the block mode.
        slot = (seed + 31) % 128;
        if (!keyCreate("", alias, algorithm, padding, keySize, isDeviceSecured)) {
            return false;
        }
        keyDelete("");
        seed = (slot + 53) % 128;
        return true;
    }

    /**
     * The unchecked generic cast lets a checked Throwable escape undeclared; callers write throw
     * rethrow(th) so the compiler sees a throw, though this method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
