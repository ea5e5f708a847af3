/*
 * Stand-in for the Realm database (which needs its native core and does not run on the JVM): a
 * small working store for the calls the chat SDK makes. Each configuration is one file in the
 * app's files folder holding every object as JSON, encrypted with AES-GCM under the
 * configuration's key. Instances of one file share its contents; a write transaction holds the
 * file's lock, and commit writes the file.
 */
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonDeserializer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Realm instances share one store per file path, which is replaced when the key differs. Unlike
 * Realm, an instance is not bound to the thread that opened it, and no call checks which thread
 * makes it.
 */
public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, context) -> new JsonPrimitive(date.getTime()))
            .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) -> new Date(json.getAsLong()))
            .create();
    private static final Map<String, Store> STORES = new HashMap<>();
    private static File directory;

    private final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        directory = context.getApplicationContext().getFilesDir();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (Realm.class) {
            if (directory == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            File file = new File(directory, configuration.getRealmFileName());
            Store store = STORES.get(file.getAbsolutePath());
            if (store == null || !Arrays.equals(store.key, configuration.getEncryptionKey())) {
                store = new Store(file, configuration.getEncryptionKey());
                STORES.put(file.getAbsolutePath(), store);
            }
            return new Realm(store);
        }
    }

    /**
     * Realm throws when a write transaction is already open. Here the reentrant lock lets the same
     * thread nest, and each begin needs its own commit or cancel to release it.
     */
    public void beginTransaction() {
        store.lock.lock();
    }

    public void commitTransaction() {
        try {
            store.save();
        } finally {
            store.lock.unlock();
        }
    }

    public void cancelTransaction() {
        try {
            store.load();
        } finally {
            store.lock.unlock();
        }
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    /**
     * Realm returns a managed copy. Here the object itself is stored and returned, so later
     * changes to it, even outside a transaction, reach the store and are written at the next
     * commit.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        store.table(object.getClass()).add(object);
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(GSON.fromJson(GSON.toJson(object), (Class<E>) object.getClass()));
        }
        return copies;
    }

    /**
     * Realm counts open instances and releases one here. This body is empty, so an instance stays
     * usable after close.
     */
    @Override
    public void close() {
    }

    <E> List<E> snapshot(Class<E> clazz) {
        synchronized (store) {
            return new ArrayList<>((List<E>) store.table(clazz));
        }
    }

    void delete(Class<?> clazz, List<?> objects) {
        checkInTransaction();
        synchronized (store) {
            store.table(clazz).removeAll(objects);
        }
    }

    private void checkInTransaction() {
        if (!store.lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static final class Store {
        final File file;
        final byte[] key;
        final ReentrantLock lock = new ReentrantLock();
        final Map<String, List<Object>> tables = new LinkedHashMap<>();

        Store(File file, byte[] key) {
            this.file = file;
            this.key = key;
            load();
        }

        synchronized List<Object> table(Class<?> clazz) {
            List<Object> table = tables.get(clazz.getName());
            if (table == null) {
                table = new ArrayList<>();
                tables.put(clazz.getName(), table);
            }
            return table;
        }

        synchronized void load() {
            tables.clear();
            if (!file.exists()) {
                return;
            }
            try {
                byte[] data = crypt(Cipher.DECRYPT_MODE, Files.readAllBytes(file.toPath()));
                JsonObject root = JsonParser.parseString(new String(data, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                    Class<?> clazz = Class.forName(entry.getKey());
                    List<Object> table = table(clazz);
                    for (JsonElement element : entry.getValue().getAsJsonArray()) {
                        table.add(GSON.fromJson(element, clazz));
                    }
                }
            } catch (IOException | GeneralSecurityException | ClassNotFoundException e) {
                throw new IllegalStateException("Unable to open the Realm file " + file.getName(), e);
            }
        }

        synchronized void save() {
            JsonObject root = new JsonObject();
            for (Map.Entry<String, List<Object>> entry : tables.entrySet()) {
                JsonArray array = new JsonArray();
                for (Object object : entry.getValue()) {
                    array.add(GSON.toJsonTree(object));
                }
                root.add(entry.getKey(), array);
            }
            try {
                Files.write(file.toPath(), crypt(Cipher.ENCRYPT_MODE, root.toString().getBytes(StandardCharsets.UTF_8)));
            } catch (IOException | GeneralSecurityException e) {
                throw new IllegalStateException("Unable to write the Realm file " + file.getName(), e);
            }
        }

        // Without a key the file is plain JSON; with one it is a 12-byte nonce and AES-GCM text.
        private byte[] crypt(int mode, byte[] input) throws GeneralSecurityException {
            if (key == null) {
                return input;
            }
            SecretKeySpec secret = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key), "AES");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            if (mode == Cipher.ENCRYPT_MODE) {
                byte[] nonce = new byte[12];
                new SecureRandom().nextBytes(nonce);
                cipher.init(mode, secret, new GCMParameterSpec(128, nonce));
                byte[] sealed = cipher.doFinal(input);
                byte[] output = Arrays.copyOf(nonce, nonce.length + sealed.length);
                System.arraycopy(sealed, 0, output, nonce.length, sealed.length);
                return output;
            }
            cipher.init(mode, secret, new GCMParameterSpec(128, input, 0, 12));
            return cipher.doFinal(input, 12, input.length - 12);
        }
    }
}
