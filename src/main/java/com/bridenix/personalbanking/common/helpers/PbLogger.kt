/*
 * The app's logger: each call goes to android.util.Log under the given tag.
 */
package com.bridenix.personalbanking.common.helpers

import android.util.Log

object PbLogger {
    @JvmStatic
    fun d(tag: String?, message: String?) {
        Log.d(tag, message.toString())
    }

    @JvmStatic
    fun i(tag: String?, message: String?) {
        Log.i(tag, message.toString())
    }

    @JvmStatic
    fun i(tag: String?, message: String?, error: Throwable?) {
        Log.i(tag, message.toString(), error)
    }

    @JvmStatic
    fun w(tag: String?, message: String?) {
        Log.w(tag, message.toString())
    }

    @JvmStatic
    fun e(tag: String?, message: String?) {
        Log.e(tag, message.toString())
    }

    @JvmStatic
    fun e(tag: String?, message: String?, error: Throwable?) {
        Log.e(tag, message.toString(), error)
    }

    /** A debug line whose message names its own source. */
    @JvmStatic
    fun debugLog(message: String?) {
        Log.d("PbLogger", message.toString())
    }

    @JvmStatic
    fun printStackTrace(error: Throwable?) {
        Log.e("PbLogger", Log.getStackTraceString(error))
    }
}
