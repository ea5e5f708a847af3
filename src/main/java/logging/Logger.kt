/*
 * Log output of the SDK parts, written to Android's log. The face and document SDKs' lines are
 * tagged with the calling class and method and also kept until flush appends them to the
 * application's log file (files/sdk.log).
 */
package logging

import android.content.Context
import android.util.Log
import java.io.File

object Logger {
    private const val TAG = "SDK"
    private val pending = StringBuilder()

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun warn(message: String) = write(Log.WARN, message)

    @JvmStatic
    fun debug(message: String) = write(Log.DEBUG, message)

    @JvmStatic
    fun info(message: String) = write(Log.INFO, message)

    @JvmStatic
    fun log(message: String) = write(Log.INFO, message)

    @JvmStatic
    fun error(message: String) = write(Log.ERROR, message)

    @JvmStatic
    fun error(message: String, throwable: Throwable) = write(Log.ERROR, message + ": " + Log.getStackTraceString(throwable))

    /** Appends the lines kept since the last flush to files/sdk.log; a null context keeps them. */
    @JvmStatic
    fun flush(context: Context?) {
        if (context == null) return
        synchronized(pending) {
            File(context.filesDir, "sdk.log").appendText(pending.toString())
            pending.setLength(0)
        }
    }

    private fun write(priority: Int, message: String) {
        val caller = Exception().stackTrace.getOrNull(2)
        val line = "[" + caller?.className?.substringAfterLast('.') + "." + caller?.methodName + "] " + message
        Log.println(priority, TAG, line)
        synchronized(pending) { pending.append(line).append('\n') }
    }
}
