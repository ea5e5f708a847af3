/*
 * Base of the SDK's authenticators (PIN, pattern, approval, biometric...): each is made for the
 * authentication screen's presenter and subscribed with the services for its mechanism
 * (CallsignError.dispatchMetadata).
 */
package com.lannono.sdk.internal

abstract class BaseAuthController(protected val sdk: CallsignRxSdk)
