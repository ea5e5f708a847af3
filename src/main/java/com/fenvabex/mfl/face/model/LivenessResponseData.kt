/*
 * Bundles hash, HashData, requestId and Result with an optional tsKey; only tsKey may be null.
 */
package com.fenvabex.mfl.face.model

import androidx.annotation.Keep

@Keep
data class LivenessResponseData(
    val hash: String,
    val hashData: HashData,
    val requestId: String,
    val result: Result,
    val tsKey: String?,
)
