/*
 * Request body wrapping a list of analyses, each serialized with type, meta_data, source_media and
 * params fields.
 */
package com.calnevia.live.api.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class AnalysesRequest(val analyses: List<AnalyseRequest>) {
    @Keep
    data class AnalyseRequest(
        @SerializedName("type")
        val type: String?,
        @SerializedName("meta_data")
        val metaData: String?,
        @SerializedName("source_media")
        val sourceMedia: List<String>?,
        @SerializedName("params")
        val params: Map<String, Any> = emptyMap()
    )
}
