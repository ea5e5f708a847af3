/*
 * Turns a captured frame into the face model's input: the frame is turned upright by the camera's
 * sensor orientation, scaled to the model size and converted from YUV to RGB bytes (3 per pixel,
 * row by row) in a reused direct buffer.
 */
package imagecapture

import android.util.Size
import imaging.TensorBufferSnapshot
import java.nio.ByteBuffer
import java.nio.ByteOrder

class BitmapProcessor {

    enum class Orientation(val degrees: Int) {
        DEG_0(0), DEG_90(90), DEG_180(180), DEG_270(270)
    }

    private var buffer: ByteBuffer? = null

    fun process(frame: CapturedImage, size: Size, orientation: Orientation): TensorBufferSnapshot {
        val out = buffer?.takeIf { it.capacity() == size.width * size.height * 3 }
            ?: ByteBuffer.allocateDirect(size.width * size.height * 3).order(ByteOrder.nativeOrder()).also { buffer = it }
        out.clear()
        val bytes = frame.getBytes()
        val w = frame.getWidth()
        val h = frame.getHeight()
        val swapped = orientation == Orientation.DEG_90 || orientation == Orientation.DEG_270
        val uprightW = if (swapped) h else w
        val uprightH = if (swapped) w else h
        val chroma = w * h
        for (oy in 0 until size.height) {
            for (ox in 0 until size.width) {
                // Position in the upright frame, then back in the sensor frame.
                val ux = ox * uprightW / size.width
                val uy = oy * uprightH / size.height
                val (sx, sy) = when (orientation) {
                    Orientation.DEG_0 -> ux to uy
                    Orientation.DEG_90 -> uy to (h - 1 - ux)
                    Orientation.DEG_180 -> (w - 1 - ux) to (h - 1 - uy)
                    Orientation.DEG_270 -> (w - 1 - uy) to ux
                }
                val y = (bytes[sy * w + sx].toInt() and 0xFF) - 16
                val c = chroma + (sy / 2) * w + (sx / 2) * 2
                var cb = (bytes[c].toInt() and 0xFF) - 128
                var cr = (bytes[c + 1].toInt() and 0xFF) - 128
                if (frame.needsChromaSwap()) cb = cr.also { cr = cb }
                out.put(clamp(1.164f * y + 1.596f * cr))
                out.put(clamp(1.164f * y - 0.392f * cb - 0.813f * cr))
                out.put(clamp(1.164f * y + 2.017f * cb))
            }
        }
        out.rewind()
        return TensorBufferSnapshot(TensorBufferSnapshot.Tensor(out), size.width, size.height)
    }

    private fun clamp(value: Float): Byte = value.toInt().coerceIn(0, 255).toByte()

    fun close() {
        buffer = null
    }
}
