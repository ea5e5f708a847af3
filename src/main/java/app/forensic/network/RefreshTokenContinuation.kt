/*
 * Refreshes a session by sending its current access token and a RefreshTokenRequest built from its
 * expireToken, then passing the API reply through extractAccessToken.
 */
package app.forensic.network

import com.calnevia.live.api.model.RefreshTokenRequest

internal suspend fun MediaUploader.refreshAccessToken(credentials: MediaUploader.TokenSession): String =
    extractAccessToken(api.refreshToken(credentials.accessToken, RefreshTokenRequest(credentials.expireToken.orEmpty())))
