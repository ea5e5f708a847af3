/*
 * Adapts a Kotlin lambda to d_2 by forwarding every onFailure exception to it.
 */
package com.lannono.sdk.internal

import o6.d_2

class FailureCallback(private val action: (exception: Exception) -> Unit) : d_2 {

    override fun onFailure(exception: Exception) {
        action.invoke(exception)
    }
}
