/*
 * The shape of the face frame on the liveness screen.
 */
package com.fenvabex.mfl.face

import androidx.annotation.Keep

@Keep
enum class FrameStyle {
    OVAL, RECTANGLE
}
