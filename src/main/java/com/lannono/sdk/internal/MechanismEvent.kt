/*
 * What a mechanism's UI hands its MechanismController (MechanismConsumer, PatternClearCallback,
 * ThrowableHandler): the token the user's input produced, or the error that ended the input with
 * the message to report it with.
 */
package com.lannono.sdk.internal

class MechanismEvent(
    val token: String?,
    val error: Throwable?,
    val message: String?
)
