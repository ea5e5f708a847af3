/*
 * The SDK's log: warnings go to Android's log under the caller's tag.
 */
package com.lannono.sdk.internal

import android.util.Log

object SdkLog {

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    /** A log call whose message the release build left out (ValueStore): it writes nothing. */
    @JvmStatic
    fun log() {
    }
}
