/*
 * Thrown when the SDK's HTTP stack cannot be set up (CallsignSdk.initialise).
 */
package com.lannono.sdk.internal

class InitialisationException(message: String?, cause: Throwable? = null) : Exception(message, cause)
