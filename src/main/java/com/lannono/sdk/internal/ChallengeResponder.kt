/*
 * Builds, for one variant, a fixed chain of collaborators from a Context, each later property
 * taking earlier ones as inputs.
 */
package com.lannono.sdk.internal

import android.content.Context

internal class ChallengeResponder(private val variant: Int, context: Context) {
    private val locator: SdkComponents = SdkComponents.getInstance()
    /**
     * The context goes in an array; the last argument is the current time in milliseconds
     * truncated to Int.
     */
    val request: PendingRequest = SdkComponents.create(arrayOf<Any?>(context), 205751135, -205751127, System.currentTimeMillis().toInt()) as PendingRequest
    val authUiData: AuthUiData = SdkComponents.getAuthUiData(variant)
    val activityResolver: SdkStateStore = SdkComponents.createActivities(variant)
    internal val requestFactory: RequestFactory = locator.requestFactory(variant)
    /**
     * Initializers run top to bottom, so reordering these lines would hand not-yet-set values to
     * the calls below.
     */
    val bundleBuilder: BundleBuilder = locator.bundleBuilder(context, variant, request, authUiData)
    val result: ResultType = locator.result(authUiData, activityResolver, bundleBuilder, requestFactory)
    val sdk: CallsignSdk = SdkComponents.getSdk(SdkComponents.getAppContext(context), bundleBuilder, variant)
    val registration: RegistrationData = SdkComponents.getRegistration(authUiData, result, sdk)
}
