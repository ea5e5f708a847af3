/*
 * Carries the expiring token sent when asking for a token refresh.
 */
package com.calnevia.live.api.model

import com.google.gson.annotations.SerializedName as c_2

import androidx.annotation.Keep

@Keep
data class RefreshTokenRequest(
    @c_2("expire_token")
    var expireToken: String = ""
)
