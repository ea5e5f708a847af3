package com.lannono.crypto;

/**
 * Key storage the crypto engine works through: creates, probes and deletes keys under a label and
 * encrypts and decrypts with them.
 */
public interface CSXStorage {

    byte[] encrypt(String alias, String transformation, String blockMode, String padding, byte[] payload, byte[] aad);

    byte[] decrypt(String alias, String transformation, String blockMode, String padding, byte[] payload, byte[] aad);

    boolean keyCreate(String alias, String algorithm, String blockMode, String padding, int aesKeySize, boolean isDeviceSecured);

    boolean keyTypeSupported(String alias, String algorithm, String padding, int keySize, boolean isDeviceSecured);

    void keyDelete(String keyLabel);

    boolean keyLabelExists(String keyLabel);
}
