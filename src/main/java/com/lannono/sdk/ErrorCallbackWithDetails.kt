package com.lannono.sdk

import com.lannono.sdk.common.domain.error.CallsignErrorDetails

/** Provides detailed CallsignError information  */
fun interface ErrorCallbackWithDetails {
    /** Error callback method  */
    fun onError(errorDetails: CallsignErrorDetails)
}
