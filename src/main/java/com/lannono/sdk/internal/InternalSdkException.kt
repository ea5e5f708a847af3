/*
 * Unchecked exception carrying a message and an optional underlying cause.
 */
package com.lannono.sdk.internal

class InternalSdkException : RuntimeException {
    constructor(message: String, cause: Exception? = null) : super(message, cause)
}
