/*
 * Produces the signed strings that SDKTest and FaceExample feed to the face SDK. sign encrypts the
 * JSON with a fresh random AES key and IV, and signs the plain JSON with this instance's private
 * key. configuration and response only build JSON and pass it through sign. Because each instance
 * has its own key pair, two instances give different signatures for the same JSON, which SDKTest
 * uses to mix parts.
 */
package com.fenvabex.mfl.face

import android.util.Base64
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.Signature
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Test code playing the face SDK's server: its RSA key signs configurations and liveness
 * responses, written as "data.iv.key.signature" (AES-CBC, the key in Base64) and, for a
 * configuration, followed by the server's public key as Base64 of its PEM text.
 */
class SignedPayloads {
    /**
     * A 2048-bit pair generated once per instance: every call on the same instance signs with this
     * private key, and configuration embeds the matching public key.
     */
    val keys: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    /**
     * Each call draws a new 32-byte AES key and 16-byte IV, so the data, iv and key parts differ
     * even for the same JSON. The RSA signature covers the plain JSON, not the ciphertext.
     */
    fun sign(json: String): String {
        val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        val signature = Signature.getInstance("SHA256withRSA").run {
            initSign(keys.private)
            update(json.toByteArray())
            sign()
        }
        // The parts are joined in the order data, iv, key, signature, each as Base64 without line
        // breaks. Base64 uses no dot, so dots only ever separate parts and can be split on safely.
        return listOf(cipher.doFinal(json.toByteArray()), iv, key, signature).joinToString(".") { b64(it) }
    }

    fun configuration(bundleId: String): String {
        // The bundle id is the only input. SDKTest passes another package name to get a
        // configuration that is refused for its bundle.
        val json = """{"configuartion":{"bundleIds":["$bundleId"],"imageMaxCount":1,"imageMinCount":1,""" +
            """"licenseUpdatedOn":"2026-01-01","status":"active","videoMaxCount":1,"videoMinCount":1},""" +
            """"license":{"enc_public_key":"k","payload_b64":"cA==","signature":"cw=="}}"""
        // The public key's X.509 encoding is wrapped in PEM markers with no line breaks. The whole
        // PEM text is Base64-encoded again to form the fifth dot-separated part.
        val pem = "-----BEGIN PUBLIC KEY-----" + b64(keys.public.encoded) + "-----END PUBLIC KEY-----"
        return sign(json) + "." + b64(pem.toByteArray())
    }

    /**
     * The image hash and pass flag go into a single image result. The rest of the JSON is fixed,
     * so two responses differ only in those values and in the random encryption parts.
     */
    fun response(imageHash: String, passed: Boolean): String = sign(
        """{"hash":"h","hashData":{"image":"$imageHash"},"requestId":"request-1",""" +
            """"result":{"images":[{"fileName":"face_1.jpg","passed":$passed,"sourceSet":"selfie"}]},"tsKey":null}"""
    )

    private fun b64(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
