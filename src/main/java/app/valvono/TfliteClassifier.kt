/*
 * Runs one TensorFlow Lite classification model from the app's assets on a bitmap and returns its
 * output scores. load() must run first: it memory-maps the model, builds the Interpreter and sizes
 * the output buffer from the first output tensor. After that, classify() turns each bitmap into a
 * float tensor, scales it through imageProcessor and writes the results into that same buffer.
 * Calling classify() before load() fails because the lateinit fields are still unset.
 */
package app.valvono

import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.util.Log
import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import org.tensorflow.lite.DataType
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.support.common.ops.CastOp
import org.tensorflow.lite.support.common.ops.NormalizeOp
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage

class TfliteClassifier(
    private var modelName: String,
    private val assetManager: AssetManager,
    private var numThreads: Int
) {

    private lateinit var interpreter: Interpreter
    private lateinit var inputTensor: TensorImage
    private lateinit var output: Array<FloatArray>

    private val tag = "TFLiteClassModel"

    /**
     * Divides every channel value by 255 after subtracting a mean of 0, so 255 becomes 1.0 and 128
     * becomes about 0.502. Nothing is resized, so the bitmap's dimensions reach the interpreter
     * unchanged.
     */
    private val imageProcessor: ImageProcessor = ImageProcessor.Builder()
        .add(NormalizeOp(0f, 255f))
        .add(CastOp(DataType.FLOAT32))
        .build()

    @Throws(IOException::class)
    private fun loadModelFile(manager: AssetManager, modelFilename: String): MappedByteBuffer {
        manager.openFd(modelFilename).use { fileDescriptor: AssetFileDescriptor ->
            FileInputStream(fileDescriptor.fileDescriptor).use { inputStream ->
                val fileChannel = inputStream.channel
                val startOffset = fileDescriptor.startOffset
                val declaredLength = fileDescriptor.declaredLength
                return fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength)
            }
        }
    }

    @Throws(IOException::class)
    fun load() {
        val byteBuffer = loadModelFile(assetManager, modelName)

        try {
            val interpreterOptions = Interpreter.Options().apply {
                setNumThreads(numThreads)
            }
            interpreter = Interpreter(byteBuffer, interpreterOptions)
            val outputShape = interpreter.getOutputTensor(0).shape()

            Log.i(tag, "OUTPUT_TENSOR_SHAPE 0: ${outputShape.contentToString()}")
            output = arrayOf(FloatArray(outputShape[1]))

            Log.i(tag,"TFLite Classifier INITIALIZED")

        } catch (e: Exception)
        {
            Log.e(tag, "TFLite failed to load model with error: " + e.message)
            throw RuntimeException(e)
        }
    }

    fun classify(bitmap: Bitmap): FloatArray {
        inputTensor = TensorImage(DataType.FLOAT32).apply { load(bitmap) }
        interpreter.run(imageProcessor.process(inputTensor).buffer, output)
        // The same array is returned on every call, so the next classify() overwrites scores that
        // a caller may still hold.
        return output[0]
    }
}
