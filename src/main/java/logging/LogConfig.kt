/*
 * The NFC reader's log switch, read under three names (enabled, isDebugEnabled, isLogEnabled), and
 * the two log calls that honour it. Each line is tagged with the calling class and method in the
 * "MNR-LOG" form the SDK's own log lines use.
 */
package logging

import android.util.Log

object LogConfig {
    /** Off until the host turns it on; the two other names read this one switch. */
    @JvmStatic
    var enabled: Boolean = false

    val isDebugEnabled: Boolean
        get() = enabled

    val isLogEnabled: Boolean
        get() = enabled

    fun debug(message: String) {
        if (enabled) {
            Log.d(tag(), "[" + Exception().stackTrace[1].methodName + "] " + message)
        }
    }

    fun info(message: String) {
        if (enabled) {
            Log.i(tag(), "[" + Exception().stackTrace[1].methodName + "] " + message)
        }
    }

    private fun tag() = "[ " + Exception().stackTrace[2].className + ": MNR-LOG] "
}
