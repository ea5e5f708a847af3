/*
 * Runs a two-output TensorFlow Lite detection model on a bitmap and passes its raw outputs to
 * NonMaxSuppression.suppress to build a DetectionResult. load() maps the model, creates the
 * Interpreter and allocates output0 and output1 from the output tensors, binding them to indices 0
 * and 1 in outputMap. detect() then writes into those same arrays on every call, so it must follow
 * load().
 */
package app.valvono

import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.graphics.Bitmap
import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import detection.DetectionResult
import org.tensorflow.lite.DataType
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.support.common.ops.CastOp
import org.tensorflow.lite.support.common.ops.NormalizeOp
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage

class TfliteDetector(
    private var modelName: String,
    private var inputSize: Int,
    private val numClasses: Int,
    private val assetManager: AssetManager,
    private var scoreThreshold: Float,
    private var iouThreshold: Float,
    private var numThreads: Int
) {

    private lateinit var interpreter: Interpreter
    private lateinit var inputTensor: TensorImage
    private lateinit var outputMap: Map<Int, Any>
    private lateinit var output0: Array<Array<FloatArray>>
    private lateinit var output1: Array<Array<Array<FloatArray>>>
    private var frameCounter = 0
    private var lastTimeMillis = System.currentTimeMillis()

    private val imageProcessor: ImageProcessor = ImageProcessor.Builder()
        .add(NormalizeOp(0f, 255f))
        .add(CastOp(DataType.FLOAT32))
        .build()

    @Throws(IOException::class)
    private fun loadModelFile(manager: AssetManager, modelFilename: String): MappedByteBuffer {
        val fileDescriptor: AssetFileDescriptor = manager.openFd(modelFilename)
        fileDescriptor.use {
            FileInputStream(fileDescriptor.fileDescriptor).use { inputStream ->
                val fileChannel = inputStream.channel
                val startOffset = fileDescriptor.startOffset
                val declaredLength = fileDescriptor.declaredLength
                return fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength)
            }
        }
    }

    /**
     * The bitmap is only scaled to 0..1 and cast, not resized. originalShape is forwarded
     * untouched to suppress alongside inputSize.
     */
    fun detect(bitmap: Bitmap, originalShape: IntArray): DetectionResult {
        inputTensor = TensorImage(DataType.FLOAT32).apply { load(bitmap) }
        interpreter.runForMultipleInputsOutputs(arrayOf(imageProcessor.process(inputTensor).buffer), outputMap)

        frameCounter++
        if (frameCounter % 10 == 0) {
            val currentTime = System.currentTimeMillis()
            frameCounter = 0
            lastTimeMillis = currentTime
        }

        // Index 0 drops the outer dimension of each output, so suppress receives one 2-D and one
        // 3-D array together with numClasses and both thresholds.
        return NonMaxSuppression.suppress(
            output0[0],
            output1[0],
            inputSize,
            originalShape,
            numClasses,
            scoreThreshold,
            iouThreshold
        )
    }

    @Throws(IOException::class)
    fun load() {
        // Mapping failures throw IOException here, outside the try, so callers catching
        // IOException see them directly. Everything after this point is wrapped in
        // RuntimeException.
        val byteBuffer = loadModelFile(assetManager, modelName)
        try {
            val interpreterOptions = Interpreter.Options().apply {
                setNumThreads(numThreads)
            }
            // Retry once with fresh options if the first attempt fails
            interpreter = try {
                Interpreter(byteBuffer, interpreterOptions)
            } catch (e: Exception) {
                Interpreter(byteBuffer, Interpreter.Options().apply { setNumThreads(numThreads) })
            }

            val outputShape0 = interpreter.getOutputTensor(0).shape()
            val outputShape1 = interpreter.getOutputTensor(1).shape()

            // Each buffer copies its sizes from index 1 onward of the array shape() returns and wraps
            // them in one outer element; with [1, 5, 8], output0 becomes a single 5×8 grid.
            output0 = arrayOf(Array(outputShape0[1]) { FloatArray(outputShape0[2]) })
            output1 = arrayOf(Array((outputShape1[1])) { Array((outputShape1[2])) { FloatArray((outputShape1[3])) } })

            // The keys are output tensor indices, so output0 receives tensor 0 and output1
            // receives tensor 1 on each run.
            outputMap = mapOf(0 to output0, 1 to output1)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
