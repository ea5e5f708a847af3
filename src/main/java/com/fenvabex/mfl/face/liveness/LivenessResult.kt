/*
 * The states of the liveness checks that passed, in the order they were recorded.
 */
package com.fenvabex.mfl.face.liveness

import androidx.annotation.Keep
import com.fenvabex.mfl.face.model.LivenessCheckState

@Keep
class LivenessResult {
    @JvmField
    val livenessCheckResult: ArrayList<LivenessCheckState> = ArrayList()
}
