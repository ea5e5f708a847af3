/*
 * Copies a JPEG, putting the XMP packet in an APP1 segment right after its start marker; any other
 * stream is copied unchanged.
 */
package metadata

import java.io.InputStream
import java.io.OutputStream
import xmp.XmpTemplateSource

object StreamCopier {
    @JvmStatic
    fun copy(input: InputStream, output: OutputStream, source: XmpTemplateSource) {
        val bytes = input.readBytes()
        if (bytes.size < 2 || bytes[0] != 0xFF.toByte() || bytes[1] != 0xD8.toByte()) {
            output.write(bytes)
            return
        }
        val payload = source.segmentPayload()
        val length = payload.size + 2
        output.write(bytes, 0, 2)
        output.write(byteArrayOf(0xFF.toByte(), 0xE1.toByte(), (length shr 8).toByte(), length.toByte()))
        output.write(payload)
        output.write(bytes, 2, bytes.size - 2)
    }
}
