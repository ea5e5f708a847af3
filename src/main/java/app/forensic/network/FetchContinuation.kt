/*
 * Suspending extension that asks the uploader's API for its A/B test configuration and returns the
 * EncryptOutput unchanged.
 */
package app.forensic.network

suspend fun MediaUploader.fetchAbTestingConfigs(): EncryptOutput =
    getApi().getAbTestingConfigs()
