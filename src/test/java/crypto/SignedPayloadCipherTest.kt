/*
 * Data is encrypted and signed with the standard JCA classes, then passed as Base64 strings to
 * SignedPayloadCipher. Its decryptAes must recover the plaintext, and its verify must accept only
 * the bytes that were signed. Conscrypt is turned off so Robolectric uses the JVM's own security
 * providers.
 */
package crypto

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import java.security.KeyPairGenerator
import java.security.Signature
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SignedPayloadCipherTest {
    private fun b64(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.NO_WRAP)

    @Test
    fun decryptsThePayloadAndChecksItsSignature() {
        val key = ByteArray(32) { it.toByte() }
        val iv = ByteArray(16) { (15 - it).toByte() }
        // The plaintext is itself Base64 text, and decryptAes returns that text, so the signature
        // below is made over its decoded bytes.
        val payload = b64("""{"registrantNumber":"784"}""".toByteArray())
        val encrypted = Cipher.getInstance("AES/CBC/PKCS5Padding").run {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
            doFinal(payload.toByteArray())
        }
        val decrypted = SignedPayloadCipher.decryptAes(b64(encrypted), b64(key), b64(iv))
        assertEquals(payload, decrypted)

        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val signature = Signature.getInstance("SHA256withRSA").run {
            initSign(pair.private)
            update(Base64.decode(decrypted, Base64.DEFAULT))
            b64(sign())
        }
        assertTrue(SignedPayloadCipher.verify(decrypted, signature, b64(pair.public.encoded)))
        // The same signature over different bytes must not verify.
        assertFalse(SignedPayloadCipher.verify(b64("other".toByteArray()), signature, b64(pair.public.encoded)))
    }
}
