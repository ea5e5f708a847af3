/*
 * Reply of api/authorize/refresh: the new access token, its refresh (expire) token and the expiry
 * time in epoch seconds.
 */
package com.calnevia.live.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AuthResponse(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("expire_token")
    val expireToken: String?,
    @SerializedName("expire_date")
    val expireDate: Double?
)
