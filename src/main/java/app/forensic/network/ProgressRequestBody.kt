/*
 * OkHttp request body over a fixed byte array that can report upload percentage to an optional
 * listener. Each instance counts its own writeTo calls. While that count is below the threshold
 * shared by all instances, writeTo sends the whole array at once with no progress. Once the count
 * reaches the threshold, it copies the array in 8 KiB chunks and reports progress before each
 * chunk.
 */
package app.forensic.network

import java.io.ByteArrayInputStream
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressRequestBody internal constructor(
    private val bytes: ByteArray,
    private val mediaType: MediaType,
    private val listener: ProgressListener?
) : RequestBody() {
    private var writtenCount = 0

    interface ProgressListener {
        fun onProgress(progress: Int)
    }

    companion object {
        /**
         * With the default of 1, each body's first writeTo is direct and every later writeTo is
         * chunked.
         */
        private var threshold = 1
        const val DEFAULT_MODE = 0  // Mode sabiti

        fun setThreshold(value: Int) {
            threshold = value
        }
    }

    override fun contentType(): MediaType = mediaType
    override fun contentLength(): Long = bytes.size.toLong()

    override fun writeTo(sink: BufferedSink) {
        val totalLength = bytes.size.toLong()
        val buf = ByteArray(8192)

        if (writtenCount >= threshold) {
            // Threshold'u aştık, chunked mode kullan
            var writtenLength = 0L
            ByteArrayInputStream(bytes).use { source ->
                var read: Int
                while (source.read(buf).also { read = it } != -1) {
                    // Progress is measured before the chunk is added, so the first report is 0 and
                    // 100 is never reported. For 20000 bytes the reports are 0, 40 and 81. An
                    // empty array reads -1 at once, so nothing is reported and there is no
                    // division.
                    val progress = (writtenLength * 100.0f) / totalLength
                    listener?.onProgress(progress.toInt())
                    writtenLength += read
                    sink.write(buf, 0, read)
                }
            }
        } else {
            // Threshold'un altındayız, direkt yaz
            sink.write(bytes)
        }

        // The count goes up after either branch, so the next call sees the new value.
        writtenCount++
    }
}
