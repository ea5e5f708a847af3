/*
 * Response carrying a single folder identifier from the JSON field folder_id.
 */
package com.calnevia.live.api.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class AddFolderResponse(
    @SerializedName("folder_id")
    val folderId: String
)
