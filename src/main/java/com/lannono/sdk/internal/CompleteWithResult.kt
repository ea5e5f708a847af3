/*
 * Compresses a string with Deflate at best compression and returns Base64 text of the compressed
 * bytes, an asterisk and the original byte length.
 */
package com.lannono.sdk.internal

import android.util.Base64
import java.util.zip.Deflater

internal class CompleteWithResult : CompleteWithResultDefault {
    override fun getDisplayValue(str: String): String {
        return try {
            val deflater = Deflater(Deflater.BEST_COMPRESSION)
            val bytes = str.toByteArray()
            deflater.setInput(bytes)
            deflater.finish()
            val output = ByteArray(bytes.size)
            val deflate = deflater.deflate(output)
            Base64.encodeToString(
                StringBuilder().apply {
                    // If 1000 input bytes deflate to 40, the payload is 40 Latin-1 characters plus
                    // *1000; toByteArray then re-encodes it as UTF-8.
                    append(String(output, 0, deflate, Charsets.ISO_8859_1))
                    append("*")
                    append(bytes.size)
                }.toString().toByteArray(),
                Base64.DEFAULT
            )
        } catch (e: Exception) {
            // On any exception, the exception's text is returned in place of the encoded data.
            e.toString()
        }
    }
}
