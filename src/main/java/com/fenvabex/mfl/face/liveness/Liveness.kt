/*
 * The liveness checks the host set for the process (processingLivenessChecks) and their start:
 * prepareLivenessCheckInternally decides whether they can start (there must be one, and no earlier
 * preparation still waiting for its listener), and setTaskGOListener hands that decision to the
 * listener, which starts the check.
 */
package com.fenvabex.mfl.face.liveness

import androidx.annotation.Keep

@Keep
class Liveness {

    var processingLivenessChecks: Array<LivenessCheckProcess> = emptyArray()

    private var preparation: PreparationResult? = null

    fun prepareLivenessCheckInternally() {
        preparation = if (preparation != null) PreparationResult(false, true)
        else PreparationResult(processingLivenessChecks.isNotEmpty(), false)
    }

    fun setTaskGOListener(listener: TaskGOListener) {
        val result = preparation ?: return
        preparation = null
        listener.onPreparation(result)
    }

    class PreparationResult(@JvmField val isPassed: Boolean, @JvmField val isAlreadyRun: Boolean)

    fun interface TaskGOListener {
        fun onPreparation(result: PreparationResult)
    }
}
