/*
 * Feedback the face SDK sends the host while a check runs, built through newFeedback().
 */
package com.fenvabex.mfl.face.model

import androidx.annotation.Keep

@Keep
class Feedback private constructor(val livenessCheckState: LivenessCheckState?) {

    class Builder {
        @JvmField
        var livenessCheckState: LivenessCheckState? = null

        fun build(): Feedback = Feedback(livenessCheckState)
    }

    override fun toString(): String = "Feedback(livenessCheckState=$livenessCheckState)"

    companion object {
        @JvmStatic
        fun newFeedback(): Builder = Builder()
    }
}
