/*
 * Told how a keystroke collection started by BehaviorTrackingEditText.sendCollectedData ended.
 */
package com.lannono.datacollector.keystroke

import com.lannono.sdk.CallsignError

interface KeystrokeCollectionCallback {
    fun onComplete()
    fun onError(error: CallsignError, message: String?)
}
