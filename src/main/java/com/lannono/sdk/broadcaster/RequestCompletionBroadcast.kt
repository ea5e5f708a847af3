/*
 * Models a completion payload: Success leaves error and message null, while Error always sets an
 * error and may set a message.
 */
package com.lannono.sdk.broadcaster

import com.lannono.sdk.CallsignError

import java.io.Serializable

sealed class RequestCompletionBroadcast(
    val error: CallsignError? = null,
    val message: String? = null
) : Serializable {

    class Success : RequestCompletionBroadcast()

    class Error(
        error: CallsignError,
        message: String?
    ) : RequestCompletionBroadcast(error = error, message = message)

}
