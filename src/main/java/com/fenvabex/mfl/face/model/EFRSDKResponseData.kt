/*
 * The server's liveness response as the host hands it to ExecutionFeedback.execute: encrypted
 * data, IV, key and signature, joined by dots.
 */
package com.fenvabex.mfl.face.model

import androidx.annotation.Keep

@Keep
data class EFRSDKResponseData(val data: String)
