/*
 * Records one image's file name, passed flag and source set, all non-null.
 */
package com.fenvabex.mfl.face.model

import androidx.annotation.Keep

@Keep
data class Image(
    val fileName: String,
    val passed: Boolean,
    val sourceSet: String
)
