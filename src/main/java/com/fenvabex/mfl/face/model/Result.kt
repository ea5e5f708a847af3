/*
 * Wraps a non-null list of Image entries; nothing here stops the list from being empty.
 */
package com.fenvabex.mfl.face.model

import androidx.annotation.Keep

@Keep
data class Result(
    val images: List<Image>
)
