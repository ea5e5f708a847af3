/*
 * Log output of the SDK parts, written to Android's log.
 */
package logging

import android.util.Log

object Logger {
    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }
}
