/*
 * Builds, for one variant, a fixed chain of collaborators from a Context, each later property
 * taking earlier ones as inputs.
 */
package com.lannono.sdk.internal

import android.content.Context

class ChallengeResponder(private val variant: Int, context: Context) {
    private val locator: SdkComponents = SdkComponents.getInstance()
    /**
     * The context goes in an array; the last argument is the current time in milliseconds
     * truncated to Int.
     */
    val request: PendingRequest = SdkComponents.dispatch(arrayOf<Any?>(context), 205751135, -205751127, System.currentTimeMillis().toInt()) as PendingRequest
    val authUiData: AuthUiData = SdkComponents.createAuthUiData(variant)
    val activityResolver: SdkStateStore = SdkComponents.createActivities(variant)
    internal val requestFactory: NameStore = locator.createTitle(variant)
    /**
     * Initializers run top to bottom, so reordering these lines would hand not-yet-set values to
     * the calls below.
     */
    val bundleBuilder: SecureStorage = locator.createTestBundle(context, variant, request, authUiData)
    val result: ResultType = locator.createResultType(authUiData, activityResolver, bundleBuilder, requestFactory)
    val sdk: CallsignSdk = SdkComponents.createCallsignSdk(SdkComponents.createValidateRequiredFields(context), bundleBuilder, variant)
    val registration: RegistrationFactory = SdkComponents.createRegistration(authUiData, result, sdk)
}
