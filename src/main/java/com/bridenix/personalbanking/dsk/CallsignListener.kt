/*
 * Callback pair that reports callsign success or an ErrorInfo failure.
 */
package com.bridenix.personalbanking.dsk

import com.bridenix.personalbanking.models.ErrorInfo

interface CallsignListener {
    fun onCsSuccess()
    fun onCsFailure(error: ErrorInfo)
}
