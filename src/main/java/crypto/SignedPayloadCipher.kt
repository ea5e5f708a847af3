/*
 * Decrypts Base64-encoded AES-CBC payloads and checks SHA256withRSA signatures, taking every key,
 * IV and signature as Base64 text. The two operations are independent: a caller can decrypt first
 * and then verify the result, which must itself be Base64 for verification to work.
 */
package crypto

import android.util.Base64
import java.security.Key
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object SignedPayloadCipher {
    /**
     * Expects Base64 of an X.509-encoded RSA public key; malformed text makes decode or
     * generatePublic throw.
     */
    private fun parsePublicKey(publicKeyString: String): Key {
        val publicBytes = Base64.decode(publicKeyString, Base64.DEFAULT)
        val keySpec = X509EncodedKeySpec(publicBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(keySpec)
    }

    fun verify(aesDecryptedData: String, rsaSignature: String, publicKey: String): Boolean =
        verifyRsaSignature(aesDecryptedData, rsaSignature, publicKey)

    /**
     * A 16-, 24- or 32-byte key selects AES-128, 192 or 256; a wrong key, IV or padding throws
     * from init or doFinal rather than returning text.
     */
    fun decryptAes(dataToDecrypt: String, aesKeyString: String, ivKeyString: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING")

        val iv = Base64.decode(ivKeyString, Base64.DEFAULT)
        val ivSpec = IvParameterSpec(iv)

        val aesKey = Base64.decode(aesKeyString, Base64.DEFAULT)
        val key = SecretKeySpec(aesKey, "AES")
        cipher.init(Cipher.DECRYPT_MODE, key, ivSpec)
        val encryptedData = Base64.decode(dataToDecrypt, Base64.DEFAULT)
        val decryptedData = cipher.doFinal(encryptedData)

        return decryptedData.toString(Charsets.UTF_8)
    }

    /**
     * The reverse direction, for the face SDK's portraits: encrypts with a fresh AES-256 key and IV
     * (AES-CBC) and wraps the key with the server's RSA public key (Base64 X.509), giving
     * "data.iv.encryptedKey" in Base64.
     */
    fun encrypt(data: String, publicKey: String): String {
        val aesKey = ByteArray(32).also { java.security.SecureRandom().nextBytes(it) }
        val iv = ByteArray(16).also { java.security.SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(aesKey, "AES"), IvParameterSpec(iv))
        val encrypted = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
        val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        rsa.init(Cipher.ENCRYPT_MODE, parsePublicKey(publicKey))
        return listOf(encrypted, iv, rsa.doFinal(aesKey)).joinToString(".") { Base64.encodeToString(it, Base64.NO_WRAP) }
    }

    private fun verifyRsaSignature(aesDecryptedData: String, rsaSignature: String, publicKey: String): Boolean {
        val publicParsed = parsePublicKey(publicKey) as PublicKey
        val publicSig = Signature.getInstance("SHA256withRSA")
        publicSig.initVerify(publicParsed)
        // The signature is checked against the Base64-decoded bytes of aesDecryptedData, not
        // against its characters.
        publicSig.update(Base64.decode(aesDecryptedData, Base64.DEFAULT))
        val result = publicSig.verify(Base64.decode(rsaSignature.toByteArray(), Base64.DEFAULT))
        return result
    }

}
