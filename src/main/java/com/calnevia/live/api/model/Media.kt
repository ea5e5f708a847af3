/*
 * Holds one media record: creation and update times, tags, optional MetaData and Info, and
 * separate id and URL fields for a video or an image. Every field is nullable, so any of them may
 * be absent.
 */
package com.calnevia.live.api.model

import com.google.gson.annotations.SerializedName as c_2

import androidx.annotation.Keep

@Keep
data class Media(
    @c_2("time_created")
    val timeCreated: Double?,
    @c_2("time_updated")
    val timeUpdated: Double?,
    @c_2("meta_data")
    val metaData: MetaData?,
    @c_2("media_id")
    val mediaId: String?,
    @c_2("media_type")
    val mediaType: String?,
    @c_2("info")
    val info: Info?,
    @c_2("tags")
    val tags: List<String>?,
    @c_2("original_name")
    val originalName: String?,
    @c_2("video_id")
    val videoId: String?,
    @c_2("video_url")
    val videoUrl: String?,
    @c_2("preview_url")
    val previewUrl: String?,
    @c_2("image_id")
    val imageId: String?,
    @c_2("original_url")
    val originalUrl: String?,
    @c_2("thumb_url")
    val thumbUrl: String?
)
