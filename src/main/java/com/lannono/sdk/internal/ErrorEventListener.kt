/*
 * A screen told of the errors the authentication screen shows over it, and of the user's retry or
 * cancel choice on them.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.common.domain.bus.ErrorEvent

interface ErrorEventListener {
    fun onErrorEvent(error: ErrorEvent)
    fun onRetryEvent(event: ErrorEvent?)
    fun onCancelEvent()
}
