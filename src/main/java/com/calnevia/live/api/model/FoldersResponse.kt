/*
 * One folder as api/folders/{folder_id}/ returns it: its id and its media.
 */
package com.calnevia.live.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FoldersResponse(
    @SerializedName("folder_id")
    val folderId: String?,
    @SerializedName("media")
    val media: List<Media>?
)
