package com.calnevia.live.core.model

import androidx.annotation.Keep
import com.calnevia.live.api.model.Media

/**
 * Result of a media upload.
 *
 * @property folderId The ID of the folder holding the uploaded media.
 * @property sourceMedia The uploaded media items.
 * */
@Keep
data class PureLiveUploadResult(
    val folderId: String,
    val sourceMedia: List<Media>,
)
