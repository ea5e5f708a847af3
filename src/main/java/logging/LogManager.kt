/*
 * The document reader's log switch (DocumentReaderSDK.setSDKEnableLogs) and its two log calls,
 * which write to Android's log only while the switch is on, tagged with the calling method.
 */
package logging

import android.util.Log

object LogManager {
    private const val TAG = "MDR"

    @Volatile
    private var enableLogs = false

    fun setEnableLogs(enableLogs: Boolean) {
        this.enableLogs = enableLogs
    }

    fun logEvent(message: String) {
        if (enableLogs) Log.d(TAG, "[" + Exception().stackTrace[1].methodName + "] " + message)
    }

    fun logError(message: String) {
        if (enableLogs) Log.e(TAG, "[" + Exception().stackTrace[1].methodName + "] " + message)
    }
}
