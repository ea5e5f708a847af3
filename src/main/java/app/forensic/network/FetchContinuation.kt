/*
 * Suspending extension that asks the uploader's API for its A/B test configuration and returns the
 * EncryptOutput unchanged.
 */
package app.forensic.network

import com.google.gson.JsonObject

suspend fun MediaUploader.fetchAbTestingConfigs(): JsonObject =
    api.getAbTestingConfigs()
