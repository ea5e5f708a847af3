/*
 * A liveness check to run and its timeout in seconds.
 */
package com.fenvabex.mfl.face.liveness

import androidx.annotation.Keep

@Keep
data class LivenessCheckProcess(val code: LivenessCheck, val timeoutSec: Byte)
