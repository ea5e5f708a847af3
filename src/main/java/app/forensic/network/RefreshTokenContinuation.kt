/*
 * Refreshes a session by sending its current access token and a RefreshTokenRequest built from its
 * expireToken, then passing the API reply through extractAccessToken.
 */
package app.forensic.network

import com.calnevia.live.api.model.RefreshTokenRequest

suspend fun MediaUploader.refreshAccessToken(credentials: MediaUploader.TokenSession): JsonTokenDeserializer =
    extractAccessToken(getApi().refreshToken(credentials.accessToken, RefreshTokenRequest(credentials.expireToken)))
