/*
 * Told how an account's activation check ends (ResultType.handle): finish once the account is
 * activated, setDisplayValue with the message when the activation result is not valid.
 */
package com.lannono.sdk.internal

interface ActivationListener {

    fun finish()

    fun setDisplayValue(message: String)
}
