/*
 * The state of a liveness check or of the whole face process, as feedback and results report it.
 */
package com.fenvabex.mfl.face.model

import androidx.annotation.Keep

@Keep
enum class ProcessStatus {
    PENDING, PROCESSING, PASSED, FAILED, STOPPED, TIMEOUT
}
