/*
 * Builds a request body from a type string, folder metadata with phone details and camera state,
 * and lists of tags grouped by string key. Every field has a default, so callers pass only the
 * parts they need.
 */
package com.calnevia.live.api.model

import liveness2.LivenessSdk

import com.google.gson.annotations.SerializedName as c_2

import androidx.annotation.Keep

@Keep
data class Payload(
    @c_2("type")
    val type: String? = null,
    @c_2("folder:meta_data")
    val metaData: MetaData? = null,
    @c_2("media:tags")
    val mediaTags: Map<String, List<String>>? = null
) {
    /**
     * frontCamera is filled in each time a MetaData is created, without being passed in. It
     * negates the config's useMainCamera and stores the result as text, so it reads "true" when
     * the front camera is used.
     */
    @Keep
    data class MetaData(
        @c_2("phone_info")
        val phoneInfo: PhoneInfo? = null,
        @c_2("debug_type")
        val debugType: String? = null,
        @c_2("front_camera")
        val frontCamera: String = (!LivenessSdk.getConfig().useMainCamera).toString()
    ) {
        /**
         * PhoneInfo groups device, build and version strings, and each one is null unless set.
         */
        @Keep
        data class PhoneInfo(
            @c_2("manufacturer")
            val manufacturer: String? = null,
            @c_2("device")
            val device: String? = null,
            @c_2("model")
            val model: String? = null,
            @c_2("build_number")
            val buildNumber: String? = null,
            @c_2("version_liveness_sdk")
            val versionLivenessSDK: String? = null,
            @c_2("version_sdk")
            val versionAndroidSDK: String? = null
        )
    }
}
