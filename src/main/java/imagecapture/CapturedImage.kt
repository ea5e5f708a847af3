/*
 * One camera frame from ImageCaptureSession's reader (YUV_420_888), copied into a reused byte
 * array as 4:2:0 semi-planar bytes: the luma plane, then interleaved chroma pairs in the order the
 * camera's planes hold them (CbCr, or CrCb when needsChromaSwap is true). copyTo writes the frame
 * into an encoder's input image plane by plane.
 */
package imagecapture

import android.media.Image

class CapturedImage(image: Image, pool: ImageBufferPool) {

    /** Hands out byte arrays of one size again and again, so frames do not allocate. */
    class ImageBufferPool {
        private var buffer: ByteArray? = null

        @Synchronized
        fun obtain(size: Int): ByteArray =
            buffer?.takeIf { it.size == size } ?: ByteArray(size).also { buffer = it }
    }

    private val width = image.width
    private val height = image.height
    private val timestamp = image.timestamp
    private val crFirst: Boolean
    private val bytes: ByteArray = pool.obtain(width * height * 3 / 2)

    init {
        val planes = image.planes
        var pos = 0
        val y = planes[0]
        for (row in 0 until height) {
            for (col in 0 until width) {
                bytes[pos++] = y.buffer.get(row * y.rowStride + col * y.pixelStride)
            }
        }
        val u = planes[1]
        val v = planes[2]
        // A semi-planar camera buffer whose V plane starts before its U plane is CrCb (NV21).
        crFirst = u.pixelStride == 2 && v.pixelStride == 2 && planesCrFirst(image)
        val first = if (crFirst) v else u
        val second = if (crFirst) u else v
        for (row in 0 until height / 2) {
            for (col in 0 until width / 2) {
                bytes[pos++] = first.buffer.get(row * first.rowStride + col * first.pixelStride)
                bytes[pos++] = second.buffer.get(row * second.rowStride + col * second.pixelStride)
            }
        }
    }

    private fun planesCrFirst(image: Image): Boolean = runCatching {
        val u = image.planes[1].buffer
        val v = image.planes[2].buffer
        v.capacity() > u.capacity()
    }.getOrDefault(false)

    fun getBytes(): ByteArray = bytes

    fun needsChromaSwap(): Boolean = crFirst

    fun getTimestamp(): Long = timestamp

    fun getWidth(): Int = width

    fun getHeight(): Int = height

    /** Writes this frame into an encoder input image of the same size. */
    fun copyTo(target: Image) {
        val planes = target.planes
        var pos = 0
        val y = planes[0]
        for (row in 0 until height) {
            for (col in 0 until width) {
                y.buffer.put(row * y.rowStride + col * y.pixelStride, bytes[pos++])
            }
        }
        val cb = planes[1]
        val cr = planes[2]
        for (row in 0 until height / 2) {
            for (col in 0 until width / 2) {
                val first = bytes[pos++]
                val second = bytes[pos++]
                cb.buffer.put(row * cb.rowStride + col * cb.pixelStride, if (crFirst) second else first)
                cr.buffer.put(row * cr.rowStride + col * cr.pixelStride, if (crFirst) first else second)
            }
        }
    }
}
