/*
 * Wraps a single non-null image string, kept intact under code shrinking by @Keep.
 */
package com.fenvabex.mfl.face.model

import androidx.annotation.Keep

@Keep
data class HashData(
    val image: String
)
