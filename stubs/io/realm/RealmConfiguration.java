/*
 * Stand-in for Realm's configuration (see Realm): the file name and the encryption key; the
 * UI-thread switches are accepted as Realm's builder accepts them.
 */
package io.realm;

/**
 * Unlike Realm's, this builder's UI-thread switches ignore their argument, so disallowed queries
 * or writes on the UI thread never throw.
 */
public class RealmConfiguration {
    private final String name;
    private final byte[] encryptionKey;

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.encryptionKey = builder.encryptionKey;
    }

    public String getRealmFileName() {
        return name;
    }

    public byte[] getEncryptionKey() {
        return encryptionKey;
    }

    public static class Builder {
        private String name = "default.realm";
        private byte[] encryptionKey;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allow) {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null || key.length != 64) {
                throw new IllegalArgumentException("The provided key must be 64 bytes.");
            }
            this.encryptionKey = key.clone();
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
