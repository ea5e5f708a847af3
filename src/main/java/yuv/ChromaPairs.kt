/*
 * Writes count chroma pairs from bytes, starting at offset, into the buffer with the two bytes of
 * each pair swapped (CrCb becomes CbCr).
 */
package yuv

import java.nio.ByteBuffer

fun ByteBuffer.putCbCrBigEndian(bytes: ByteArray, offset: Int, count: Int) {
    for (i in 0 until count) {
        val at = offset + i * 2
        put(bytes[at + 1])
        put(bytes[at])
    }
}
