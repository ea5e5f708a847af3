/*
 * Holds one optional property string, the type of Media.metaData.
 */
package com.calnevia.live.api.model

import androidx.annotation.Keep

@Keep
data class MetaData(
    val property: String?
)
