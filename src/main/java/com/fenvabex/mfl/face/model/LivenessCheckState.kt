/*
 * One liveness check's state as feedback carries it: the check, whole seconds (elapsed, or its
 * timeout), the time in seconds that went with it, and its status.
 */
package com.fenvabex.mfl.face.model

import androidx.annotation.Keep
import com.fenvabex.mfl.face.liveness.LivenessCheck

@Keep
data class LivenessCheckState(
    val livenessCheck: LivenessCheck?,
    val elapsedSec: Byte,
    val confidence: Float,
    val status: ProcessStatus
)
