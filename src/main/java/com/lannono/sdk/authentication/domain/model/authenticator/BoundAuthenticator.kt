/*
 * One authenticator bound to the current profile, as the SDK hands it to the app
 * (AuthenticatorsManager.boundAuthenticators, fetchAuthenticators): the fields of the server's
 * Authenticator, strings and attributes never null.
 */
package com.lannono.sdk.authentication.domain.model.authenticator

import com.lannono.arocontroller.model.policy.authentication.AuthMechanism
import com.lannono.arocontroller.model.policy.authentication.AuthenticatorStatus
import com.lannono.sdk.authentication.domain.model.transactioncontext.authenticator.DeliveryMode
import com.lannono.sdk.authentication.domain.model.transactioncontext.authenticator.DeviceChannel
import com.lannono.sdk.authentication.domain.model.transactioncontext.authenticator.ValidationMode

data class BoundAuthenticator(
    val internalId: String,
    val className: String,
    val deviceInstanceId: String,
    val channel: DeviceChannel?,
    val bindChannel: DeviceChannel?,
    val validationMode: ValidationMode?,
    val deliveryMode: DeliveryMode?,
    val displayId: String,
    val displayName: String,
    val mechanism: AuthMechanism?,
    val preference: Int,
    val strength: Int,
    val currentFailureCount: Int,
    val isSuitableForDynamicLinking: Boolean,
    val timestamp: Long?,
    val additionalAttributes: Map<String, String>,
    val authenticatorStatus: AuthenticatorStatus?,
    val lastBoundTimestamp: Long?
)
