/*
 * Pairs a non-null Configuration with a non-null License in one immutable value.
 */
package com.fenvabex.mfl.face.model

import androidx.annotation.Keep

@Keep
data class LivenessConfiguration(
    val configuartion: Configuration,
    val license: License
)
