/*
 * The face SDK's outcome and warning messages; value is the code written into the XMP metadata.
 */
package com.fenvabex.mfl.face.model

import androidx.annotation.Keep

@Keep
enum class FeedbackMessage(val value: Int) {
    OK(0),
    INVALID_LICENSE(1),
    INVALID_CONFIGURATION(2),
    INCOMPATIBLE_HARDWARE(3),
    CAMERA_ACCESS_DENIED(4),
    ACTION_STOPPED(5),
    ACTION_NOT_DETECTED(6),
    SPOOFING_DETECTED(7),
    SERVER_FAILURE(8),
    SERVER_TIMEOUT(9),
    UNKNOWN_PROBLEM(10)
}
