/*
 * Streams a file through MD5 in 8 KB chunks and formats bytes as hex via HexByteFormatter; also
 * holds a shared Gson instance.
 */
package app.util2

import com.google.gson.Gson
import java.io.File
import java.security.MessageDigest

val gson = Gson()

fun ByteArray.toHex(): String = joinToString("", transform = HexByteFormatter)

fun File.computeMd5(): ByteArray {
    val digest = MessageDigest.getInstance("MD5")

    inputStream().use { input ->
        val buffer = ByteArray(8192)

        generateSequence {
            val read = input.read(buffer)
            // read returns -1 at end of stream, and mapping it to null ends the sequence.
            read.takeIf { it >= 0 }
        }.forEach { bytesRead ->
            digest.update(buffer, 0, bytesRead)
        }
    }

    return digest.digest()
}
