/*
 * The liveness checks the host can ask for.
 */
package com.fenvabex.mfl.face.liveness

import androidx.annotation.Keep

@Keep
enum class LivenessCheck {
    BEST_SHOT, CLOSE_EYES_AND_OPEN, SMILE, TURN_HEAD_TO_LEFT, TURN_HEAD_TO_RIGHT, RAISE_HEAD_UP, LOWER_HEAD_DOWN
}
