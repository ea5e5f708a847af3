/*
 * Keeps chat messages in an encrypted Realm database and reads, counts and deletes them by
 * timestamp. configure must run first: it builds a 64-byte Realm key from the caller's seed
 * followed by a random part, and stores the RealmConfiguration that every other method opens Realm
 * with. The random part is kept in preferences, encrypted with an AES key from the Android
 * keystore. Reads and counts run on the calling thread and close their own Realm instance, while
 * inserts run on a worker thread through SaveMessageTask.
 */
package com.landelio.android.websdk.storage;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.landelio.android.websdk.log.Logger;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class MessageStorage {

    private static final String TAG = "c";
    /**
     * The single shared instance, built on the first getInstance call.
     */
    private static MessageStorage instance = null;
    private RealmConfiguration realmConfiguration;
    /**
     * Kept so PreferenceStore can be reached when the random key part is stored or read back.
     */
    private Context context;
    /**
     * Default database name, replaced by configure when it is given a non-null name; it must be
     * set before openRealm builds the configuration.
     */
    private String databaseName = "MFSDKMobeixDB";
    /**
     * Set by configure; its UTF-8 bytes form the first part of the Realm key.
     */
    private String seed;

    private MessageStorage(Context context) {
        this.context = context;
        Realm.init(context);
    }

    /**
     * Only the first caller's context is used, and Realm.init runs once through the constructor;
     * later calls ignore their argument and return the same instance.
     */
    public static MessageStorage getInstance(Context context) {
        if (instance == null) {
            instance = new MessageStorage(context);
        }
        return instance;
    }

    /**
     * Generates an AES/CBC/PKCS7 key under the keystore alias "realm_key", encrypts the given
     * bytes with it, and returns Base64 of the IV plus ciphertext so decryptStoredKey can rebuild
     * the cipher with the same IV. Every failure is logged and rethrown as RuntimeException.
     */
    private String encryptKey(final byte[] keyToEncrypt) {

        KeyStore keyStore;
        try {
            // Open the keystore.
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The AndroidKeyStore must be loaded before keys can be looked up in it.
            keyStore.load(null);
        } catch (KeyStoreException | NoSuchAlgorithmException |
                IOException | CertificateException e) {
            Logger.debug(TAG, "Failed to open the keystore.");
            throw new RuntimeException(e);
        }

        Cipher c;
        try {
            // Create a cipher.
            c = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" +
                    KeyProperties.BLOCK_MODE_CBC + "/" +
                    KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            Logger.debug(TAG, "Failed to create a cipher.");
            throw new RuntimeException(e);
        }

        // Initialize a KeyGenerator.
        KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            Logger.debug(TAG, "Failed to access the key generator.");
            throw new RuntimeException(e);
        }

        // Build the keygen parameters.
        KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder
                ("realm_key", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .build();

        try {
            // Generate the secret key that will be stored in the keystore.
            keyGenerator.init(keyGenParameterSpec);
        } catch (InvalidAlgorithmParameterException e) {
            Logger.debug(TAG, "Failed to generate a secret key.");
            throw new RuntimeException(e);
        }
        // The returned key object is not kept; the cipher fetches the key again from the keystore
        // by its alias.
        keyGenerator.generateKey();

        byte[] encryptedKeyBytes;
        byte[] iv;
        try {
            // Initialize the cipher for encryption.
            c.init(Cipher.ENCRYPT_MODE, (SecretKey) keyStore.getKey("realm_key", null));
            encryptedKeyBytes = c.doFinal(keyToEncrypt);

            // Obtain the initialization vector used by the cipher. It will need this to decrypt.
            iv = c.getIV();
        } catch (UnrecoverableKeyException | NoSuchAlgorithmException | KeyStoreException |
                BadPaddingException | IllegalBlockSizeException | InvalidKeyException e) {
            Logger.debug(TAG, "Failed encrypting the key with the secret key.");
            throw new RuntimeException(e);
        }

        // |--4 bytes--||----n bytes----||---remaining---|
        // [iv length  ][  iv  bytes    ][encrypted key ]
        byte[] ivAndEncryptedKey = new byte[4 + iv.length + encryptedKeyBytes.length];
        ByteBuffer bb = ByteBuffer.wrap(ivAndEncryptedKey);
        // decryptStoredKey reads the length with the same byte order; both sides must agree.
        bb.order(ByteOrder.BIG_ENDIAN);
        bb.putInt(iv.length);
        bb.put(iv);
        bb.put(encryptedKeyBytes);

        // NO_WRAP keeps the value on one line for preferences; decoding with DEFAULT accepts it.
        return Base64.encodeToString(ivAndEncryptedKey, Base64.NO_WRAP);
    }

    /**
     * Saves the configuration in the field all later reads and writes use, and opens the file once
     * with this key so failures surface inside configure's try block.
     */
    private void openRealm(byte[] encryptionKey) {
        // Open the Realm with encryption enabled
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder()
                .name(databaseName)
                .allowQueriesOnUiThread(true)
                .allowWritesOnUiThread(true)
                .encryptionKey(encryptionKey);

        realmConfiguration = builder.build();
        Realm.getInstance(realmConfiguration).close();
    }

    /**
     * Builds the 64-byte Realm key as seed bytes followed by the key part. With a 16-byte seed,
     * the first run draws 48 random bytes, saves them encrypted and places them at bytes 16 to 63.
     * Later runs decrypt the same 48 bytes, so the key stays the same while the seed and the
     * stored preference are unchanged. The seed must encode to at most 64 bytes and keep the byte
     * length it had when the part was created, or the parts no longer fill exactly 64 bytes.
     */
    private byte[] buildEncryptionKey() {
        // decode the seed part of the key just as a string
        final byte[] seedByte = seed.getBytes(StandardCharsets.UTF_8);
        // Null means nothing is stored yet; decryption failures throw instead of returning null.
        byte[] keyPart = this.decryptStoredKey();

        if (keyPart == null) {
            final byte[] key = new byte[64 - seedByte.length];
            SecureRandom rnd = new SecureRandom();
            rnd.nextBytes(key);
            this.storeEncryptedKey(key);
            keyPart = key;
        }

        byte[] secret = new byte[64];

        for (int i = 0; i < seedByte.length; i++) {
            secret[i] = seedByte[i];
        }
        for (int i = 0; i < keyPart.length; i++) {
            secret[seedByte.length + i] = keyPart[i];
        }

        return secret;
    }

    /**
     * Failures from encryptKey or from preferences are rethrown, so a freshly drawn part that was
     * not saved is never used to create the database.
     */
    private void storeEncryptedKey(final byte[] keyToEncrypt) {
        try {
            String jsonToSave = encryptKey(keyToEncrypt);

            PreferenceStore pHelper = PreferenceStore.getInstance(context);
            pHelper.putString2("iv_and_encrypted_key", jsonToSave); // Save the encrypted key to preferences

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns null when no entry is stored; otherwise it splits the stored layout and decrypts the
     * key part with the keystore key.
     */
    private byte[] decryptStoredKey() {
        final String base64EncodedIvAndEncryptedRealmKey;

        // Open the keystore and get the previously generated secret key.
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
        } catch (KeyStoreException | NoSuchAlgorithmException |
                IOException | CertificateException e) {
            Logger.debug(TAG, "Failed to open the keystore.");
            throw new RuntimeException(e);
        }

        // Read from the preferences to get the encrypted version of the realm key
        PreferenceStore pHelper = PreferenceStore.getInstance(context);
        String saveKey = pHelper.getString("iv_and_encrypted_key");
        if (saveKey == null) {
            return null;
        } else {
            base64EncodedIvAndEncryptedRealmKey = pHelper.getString("iv_and_encrypted_key");
        }

        // |--4 bytes--||----n bytes----||---remaining---|
        // [iv length  ][  iv  bytes    ][encrypted key ]
        byte[] ivAndEncryptedRealmEncryptionKey = Base64.decode(base64EncodedIvAndEncryptedRealmKey, Base64.DEFAULT);
        ByteBuffer bb = ByteBuffer.wrap(ivAndEncryptedRealmEncryptionKey);
        bb.order(ByteOrder.BIG_ENDIAN);
        // The leading length says how many bytes form the IV; the rest is ciphertext. For 84 bytes
        // with a 16-byte IV that is 84 - 4 - 16 = 64 bytes.
        int ivLength = bb.getInt();
        byte[] iv = new byte[ivLength];
        bb.get(iv);
        byte[] encryptedRealmEncryptionKey = new byte[ivAndEncryptedRealmEncryptionKey.length - 4 - ivLength];
        bb.get(encryptedRealmEncryptionKey);

        // Use the secret key to decrypt the encrypted realm key
        Cipher c;
        try {
            c = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" +
                    KeyProperties.BLOCK_MODE_CBC + "/" +
                    KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            Logger.debug(TAG, "Failed to create cipher.");
            throw new RuntimeException(e);
        }
        try {
            // CBC decryption must use the exact IV saved with the ciphertext.
            c.init(Cipher.DECRYPT_MODE, (SecretKey) keyStore.getKey("realm_key", null), new IvParameterSpec(iv));

            // The decrypted bytes are the random part of the Realm encryption key
            return c.doFinal(encryptedRealmEncryptionKey);
        } catch (InvalidKeyException e) {
            Logger.debug(TAG, "Failed to decrypt. Invalid key.");
            throw new RuntimeException(e);
        } catch (UnrecoverableKeyException | NoSuchAlgorithmException | BadPaddingException |
                KeyStoreException | IllegalBlockSizeException | InvalidAlgorithmParameterException e) {
            Logger.debug(TAG, "Failed to decrypt the encrypted realm key with the secret key.");
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns up to limit records strictly older than time, sorted ascending when order is true.
     * For stored times 1, 2, 3, 4, a time of 4 and a limit of 2, ascending gives 1, 2 and
     * descending gives 3, 2. The result is null, not an empty list, when nothing matches.
     */
    public List getMessagesBefore(int limit, Date time, boolean order) {
        List messages = null;
        Realm realm = Realm.getInstance(realmConfiguration);
        if (realm != null) {
            realm.beginTransaction();
            RealmResults<MessageRecord> realmMessages;
            if (order == true) {
                realmMessages = realm.where(MessageRecord.class)
                        .lessThan("messageTime", time)
                        .sort("messageTime", Sort.ASCENDING)
                        .limit(limit)
                        .findAll();
            } else {
                realmMessages = realm.where(MessageRecord.class)
                        .lessThan("messageTime", time)
                        .sort("messageTime", Sort.DESCENDING)
                        .limit(limit)
                        .findAll();
            }
            // copyFromRealm detaches the records so they stay usable after the Realm is closed
            // below.
            if (realmMessages != null && realmMessages.size() > 0)
                messages = realm.copyFromRealm(realmMessages);
            realm.commitTransaction();
            realm.close();
        }
        return messages;
    }

    /**
     * Applies no time filter; only order false (descending) yields the newest records, while true
     * yields the oldest limit records. The result is null when the database is empty.
     */
    public List getLatestMessages(int limit, boolean order) {
        List messages = null;
        Realm realm = Realm.getInstance(realmConfiguration);

        if (realm != null) {
            realm.beginTransaction();
            RealmResults<MessageRecord> realmMessages;
            if (order == true) {
                realmMessages = realm.where(MessageRecord.class)
                        .sort("messageTime", Sort.ASCENDING)
                        .limit(limit)
                        .findAll();
            } else {
                realmMessages = realm.where(MessageRecord.class)
                        .sort("messageTime", Sort.DESCENDING)
                        .limit(limit)
                        .findAll();
            }
            if (realmMessages != null && realmMessages.size() > 0)
                messages = realm.copyFromRealm(realmMessages);
            realm.commitTransaction();
            realm.close();
        }
        return messages;
    }

    /**
     * Returns at once without a result; the record's timestamp is taken when the task runs, not at
     * this call. shutdown accepts no new tasks but lets this one finish, so the pool's threads end
     * afterwards.
     */
    public void insertMessageAsync(String msg) {
        FutureTask<String> future = new FutureTask(new SaveMessageTask(msg), "test");

        ExecutorService executor = Executors.newFixedThreadPool(2);
        executor.execute(future);
        executor.shutdown();
    }

    /**
     * Must succeed before any other storage method, since it sets realmConfiguration. With a null
     * key no Realm is opened and the earlier configuration stays. All exceptions, including the
     * RuntimeExceptions from the keystore steps, are logged and swallowed.
     */
    public void configure(String DBName, String dbKey) {
        try {
            if (DBName != null)
                databaseName = DBName;
            if (dbKey != null) {
                seed = dbKey;
                openRealm(buildEncryptionKey());
            } else
                Logger.logObject("Handler is null, storing is only enable for postlogin scenario");

        } catch (Exception e) {
            Logger.debug(TAG, "Failed to create DB");
            Logger.debug(TAG, e.getMessage());
        }
    }

    /**
     * Matches records strictly older than time and deletes them inside one write transaction; any
     * error is logged and nothing is rethrown.
     */
    public void deleteMessagesBefore(Date time) {
        try {
            Realm realm = Realm.getInstance(realmConfiguration);
            if (realm != null) {
                RealmResults<MessageRecord> results = realm.where(MessageRecord.class)
                        .lessThan("messageTime", time)
                        .findAll();

                realm.beginTransaction();
                results.deleteAllFromRealm();
                realm.commitTransaction();
                realm.close();
            }
        } catch (Exception e) {
            Logger.debug(TAG, "Failed to delete messages");
            Logger.debug(TAG, e.getMessage());
        }
    }

    /**
     * Counts records strictly older than time by loading the matching results and taking their
     * size.
     */
    public long countMessagesBefore(Date time) {
        long message_count = 0;
        Realm realm = Realm.getInstance(realmConfiguration);
        if (realm != null) {
            realm.beginTransaction();
            RealmResults<MessageRecord> msgs = realm.where(MessageRecord.class)
                    .lessThan("messageTime", time)
                    .findAll();
            message_count = msgs.size();
            realm.commitTransaction();
            realm.close();
        }
        return message_count;
    }

    /**
     * Counts every record with count(), without loading the results.
     */
    public long countMessages() {
        long message_count = 0;
        Realm realm = Realm.getInstance(realmConfiguration);
        if (realm != null) {
            realm.beginTransaction();
            message_count = realm.where(MessageRecord.class).count();
            realm.commitTransaction();
            realm.close();
        }
        return message_count;
    }


    /**
     * Inner class, so it reads the outer realmConfiguration when it runs. It opens its own Realm
     * on the worker thread because Realm instances are confined to the thread that opened them,
     * and it closes that Realm in finally.
     */
    public class SaveMessageTask implements Runnable {
        private String message;

        public SaveMessageTask(String message) {
            this.message = message;
        }

        @Override
        public void run() {
            Realm realm = Realm.getInstance(realmConfiguration);
            if (realm != null) {
                Date time = Calendar.getInstance().getTime();
                MessageRecord records = new MessageRecord(time, message);
                try {
                    // executeTransaction commits when the body returns and cancels when it throws;
                    // the exception is then logged here.
                    realm.executeTransaction(new RealmWriteTransaction(records));
                } catch (Exception e) {
                    Logger.debug(TAG, "Failed to decrypt the encrypted realm key with the secret key.");
                    Logger.debug(TAG, e.getMessage());
                } finally {
                    realm.close();
                }
            }
        }
    }
}
