package com.lannono.sdk.internal

/**
 * Unchecked exception that carries only a message and no cause.
 */
internal class SdkFailureException(message: String) : RuntimeException(message)
