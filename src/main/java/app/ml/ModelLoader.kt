/*
 * Starts loading a TensorFlow Lite interpreter in the background as soon as a subclass is
 * constructed. The init block submits loadModel to a new single-thread executor. loadModel asks
 * NativeLibWrapper for the file named by getModelName plus ".enc", logs any failure with its
 * message and stack trace, and returns null instead of throwing.
 */
package app.ml

import app.logging.LogDispatcher
import com.calnevia.live.core.NativeLibWrapper
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future
import org.tensorflow.lite.Interpreter

abstract class ModelLoader(
) {
    private val modelFuture: Future<Interpreter?>

    abstract fun getModelName(): String

    private fun loadModel(): Interpreter? {
        val result = runCatching {
            NativeLibWrapper.loadInterpreter("${getModelName()}.enc")
        }
        result.exceptionOrNull()?.let {
            val error = "${it.message ?: ""}\n${it.stackTrace.joinToString("\n")}"
            LogDispatcher.logMessage("AcmeVerifyKit", error)
        }
        return result.getOrNull()
    }

    init {
        val executor = Executors.newSingleThreadExecutor()
        this.modelFuture = executor.submit(Callable<Interpreter?> { this.loadModel() })
        executor.shutdown()
    }
}
