/*
 * Server-side facts about one stored media file: its size in bytes and MIME type.
 */
package com.calnevia.live.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Info(
    @SerializedName("size")
    val size: Long?,
    @SerializedName("mime_type")
    val mimeType: String?
)
