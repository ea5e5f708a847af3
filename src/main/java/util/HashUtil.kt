/*
 * SHA-256 of the face image sent to the server and of the portraits.
 */
package util

import java.security.MessageDigest

object HashUtil {
    @JvmStatic
    fun hash(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(bytes)
}
