/*
 * Feeds camera frames from an ImageReader surface to a caller callback and to any number of AVC
 * encoders, each muxing its output into an MP4 file. Frames arrive on a dedicated handler thread.
 * Under a shared lock, each frame goes to every registered recorder, which queues it into its
 * codec. Each recorder has its own thread that drains encoded output and starts the muxer on the
 * first real sample. Recorders are created after construction, and close must come last: it stops
 * every recorder before closing the reader and quitting the handler thread.
 */
package imagecapture

import android.graphics.ImageFormat
import android.media.ImageReader
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import app.util.PreferenceStore
import core.AppContext
import yuv.putCbCrBigEndian
import liveness2.ErrorHandler
import kotlin.concurrent.thread
import java.io.File

class ImageCaptureSession(private val width: Int, private val height: Int, onImageAvailable: (CapturedImage) -> Unit) {
    companion object {
        private val preferredEncoders: Set<String> = when (Build.MODEL) {
            "SM-J120F",
            "SM-J120H",
            "SM-J700H",
            "samsung SM-G920F",
            "samsung SM-A600FN" -> emptySet()
            else -> setOf("OMX.Exynos.AVC.Encoder")
        }
        /**
         * Names of every AVC-capable encoder, in codec-list order, computed once when the
         * companion is initialized.
         */
        private val availableEncoderNames: List<String> = MediaCodecList(MediaCodecList.REGULAR_CODECS)
            .codecInfos
            .filter { it.isEncoder && it.supportedTypes.contains(MediaFormat.MIMETYPE_VIDEO_AVC) }
            .map { it.name }

        /**
         * Holds the encoder chosen by the most recent recorder; it lives in the companion, so
         * every session shares it.
         */
        private var currentEncoderName: String = ""

        const val NONE = 0
    }

    object SessionState {
        fun getCurrentEncoderName() = currentEncoderName
        fun setCurrentEncoderName(name: String) {
            currentEncoderName = name
        }

        fun getAvailableEncoderNames() = availableEncoderNames
    }

    private val handlerThread = HandlerThread("ImageCapture")
    /**
     * The reader holds at most two images, and acquireLatestImage skips older ones, so a slow
     * consumer drops frames instead of stalling the producer.
     */
    private val imageReader = ImageReader.newInstance(width, height, ImageFormat.YUV_420_888, 2)
    /**
     * Guards recorders, which the handler thread reads and which recorder construction and stop
     * modify.
     */
    private val lock = Any()
    private val recorders = ArrayList<EncoderRecorder>()

    init {
        handlerThread.start()
        val pool = CapturedImage.ImageBufferPool()
        imageReader.setOnImageAvailableListener(
            {
                it.acquireLatestImage()?.let { imageRef ->
                    val image = CapturedImage(imageRef, pool)
                    // The callback runs on the handler thread before any encoding, so slow work
                    // here delays every recorder.
                    onImageAvailable(image)
                    synchronized(lock) {
                        recorders.forEach { it.encodeImage(image) }
                    }
                    // The image is closed only after every recorder has copied the frame's data
                    // inside encodeImage.
                    imageRef.close()
                }
            },
            Handler(handlerThread.looper),
        )
    }

    interface Recorder {
        fun stop()
    }

    private inner class EncoderRecorder(
        outputFile: File,
        bitrate: Int,
        orientationHint: Int?,
        private val errorHandler: ErrorHandler,
    ) : Recorder, ErrorHandler {
        // Set while configuring the codec: true when frames are written as raw bytes into the input buffer
        private var encodingWithNio = false

        /**
         * Picks an encoder, configures it for AVC at the session size, starts it and registers
         * this recorder for frames. A bitrate of zero or less leaves the codec's default.
         */
        private val codec = run {
            val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height).apply {
                if (bitrate > 0) setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
                setInteger(MediaFormat.KEY_FRAME_RATE, 30)
                // A negative interval asks for a key frame only at the start of the stream.
                setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, -1)
            }
            // The first available name that is also preferred wins; otherwise the last listed AVC
            // encoder is used. last() throws if the device lists none.
            SessionState.setCurrentEncoderName(
                SessionState.getAvailableEncoderNames()
                    .intersect(preferredEncoders).firstOrNull()
                    ?: SessionState.getAvailableEncoderNames().last(),
            )

            val codec = MediaCodec.createByCodecName(SessionState.getCurrentEncoderName())
            try {
                // With flexible YUV support, the codec is set to take semi-planar bytes written
                // directly; otherwise it is set to flexible input filled through getInputImage.
                if (AppContext.supportsFlexibleYuv) {
                    format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar)
                    codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                    encodingWithNio = true
                } else {
                    format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)
                    codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                }
            } catch (e: MediaCodec.CodecException) {
                // If the semi-planar configuration throws, this retries with flexible input, and
                // encodingWithNio stays false.
                format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)
                runCatching { codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE) }.onFailure { codec.release(); throw it }
            }
            runCatching { codec.start() }.onFailure { codec.release(); throw it }
            // From here on, frames can reach encodeImage even before the drain thread below is
            // created.
            synchronized(lock) { recorders += this }
            codec
        }

        private val thread =
            thread(
                name = "ImageCapture.Recorder",
                block = {
                    val bufferInfo = MediaCodec.BufferInfo()
                    var muxer: Pair<MediaMuxer, Int>? = null
                    try {
                        while (!Thread.interrupted()) {
                            // Waits at most 10 microseconds, so the interrupt check runs often.
                            val outputIndex = codec.dequeueOutputBuffer(bufferInfo, 10)
                            if (outputIndex >= 0) {
                                try {
                                    // Config and end-of-stream buffers are skipped, and the
                                    // finally block still releases them. The track's format comes
                                    // from outputFormat instead.
                                    if (bufferInfo.flags and (MediaCodec.BUFFER_FLAG_CODEC_CONFIG or MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                        continue
                                    }
                                    // The muxer is created lazily at the first data buffer, when
                                    // outputFormat is available for addTrack.
                                    if (muxer == null) {
                                        val newMuxer = MediaMuxer(outputFile.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
                                        if (orientationHint != null) {
                                            newMuxer.setOrientationHint(orientationHint)
                                        }
                                        val track = newMuxer.addTrack(codec.outputFormat)
                                        newMuxer.start()
                                        muxer = Pair(newMuxer, track)
                                    }
                                    val (mediaMuxer, trackIndex) = muxer!!
                                    val output = codec.getOutputBuffer(outputIndex)!!
                                    mediaMuxer.writeSampleData(trackIndex, output, bufferInfo)
                                } finally {
                                    codec.releaseOutputBuffer(outputIndex, false)
                                }
                            }
                        }
                    } catch (exception: Exception) {
                        // An exception ends the loop and goes through onError, which also sets the
                        // stored flag.
                        onError(exception)
                    }
                    muxer?.let { (mediaMuxer, _) ->
                        runCatching { mediaMuxer.stop() }
                        runCatching { mediaMuxer.release() }
                    }
                },
            )

        override fun stop() {
            // Removing under the lock lets only the first call interrupt, join and release, so
            // calling stop again does nothing.
            val removed = synchronized(lock) { recorders.remove(this) }
            if (removed) {
                thread.interrupt()
                // Joining first keeps the drain thread from using the codec after it is stopped.
                thread.join()
                runCatching { codec.stop() }
                runCatching { codec.release() }
            }
        }

        fun encodeImage(image: CapturedImage) {
            try {
                // If no input buffer frees up within 10 microseconds, this recorder drops the
                // frame.
                val inputIndex = codec.dequeueInputBuffer(10)
                if (inputIndex >= 0) {
                    if (encodingWithNio) {
                        val buffer = codec.getInputBuffer(inputIndex)!!
                        val offset = buffer.position()
                        val bytes = image.getBytes()
                        if (image.needsChromaSwap()) {
                            // Luma is the first two thirds of 4:2:0 bytes. For 640x480 that is
                            // 307200 of 460800, leaving 76800 (size/6) as the count passed with
                            // the chroma offset.
                            buffer.put(bytes, 0, bytes.size * 2 / 3)
                            buffer.putCbCrBigEndian(bytes, bytes.size * 2 / 3, bytes.size / 6)
                        } else {
                            buffer.put(bytes)
                        }
                        codec.queueInputBuffer(inputIndex, offset, bytes.size, image.getTimestamp(), 0)
                    } else {
                        val buffer = codec.getInputBuffer(inputIndex)!!
                        val offset = buffer.position()
                        val codecImage = codec.getInputImage(inputIndex)
                        if (codecImage == null) {
                            // Without an input image, the buffer is still queued, empty, with the
                            // frame's timestamp.
                            codec.queueInputBuffer(inputIndex, 0, 0, image.getTimestamp(), 0)
                        } else {
                            image.copyTo(codecImage)
                            // This is the 4:2:0 frame size; for example, 640x480 gives 460800
                            // bytes.
                            val size = image.getWidth() * image.getHeight() * 3 / 2
                            codec.queueInputBuffer(inputIndex, offset, size, image.getTimestamp(), 0)
                        }
                    }
                }
            } catch (exception: Exception) {
                // The failure is reported and a stored flag is set; the frame is not retried.
                errorHandler.onError(exception)
                PreferenceStore.setFlag("com.ozforensics.liveness.sdk.KEY_DISABLE_EXYNOS_ENCODER")
            }
        }

        override fun onError(throwable: Throwable) {
            errorHandler.onError(throwable)
            PreferenceStore.setFlag("com.ozforensics.liveness.sdk.KEY_DISABLE_EXYNOS_ENCODER")
        }
    }
    fun createRecorder(
        outputFile: File,
        bitrate: Int,
        orientationHint: Int?,
        errorHandler: ErrorHandler,
    ): Recorder {
        return EncoderRecorder(outputFile, bitrate, orientationHint, errorHandler)
    }

    fun getSurface(): Surface = imageReader.surface

    fun close() {
        synchronized(lock) {
            // Iterates over a copy because stop removes from recorders. Stop takes the same lock
            // again, which works because synchronized is reentrant.
            recorders.toList().forEach { it.stop() }
        }
        runCatching { imageReader.close() }
        handlerThread.quit()
    }
}
