/*
 * A WAIT requirement as the server sends it: the user finishes an action on another device while
 * the SDK polls the request it names every pollingInterval milliseconds (AltMethodWaitHandler),
 * showing the wait screen with its title and description.
 */
package com.lannono.sdk.internal

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lannono.sdk.common.data.network.model.JsonModel

data class WaitRequirement(
    @SerializedName("requestId")
    @Expose
    val requestId: String,
    @SerializedName("requestName")
    @Expose
    val requestName: String,
    @SerializedName("pollingInterval")
    @Expose
    val pollingInterval: Long = 0L,
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("description")
    @Expose
    val description: String? = null
) : JsonModel
