/*
 * Gives the last value of ProfileRequestFactory's request body (buildReportingChallengeData's
 * last argument, the record's deviceId).
 */
package com.lannono.sdk.internal

internal interface ConfirmationPolicy {
    fun requiresConfirmation(): String?
}
