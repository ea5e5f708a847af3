/*
 * The presenter of a WAIT requirement (a ResultCallback the authentication screen's presenter runs
 * it with): AltMethodWaitHandler shows the wait screen (WaitFragment), polls until the user
 * finishes on another device, asks for an alternative method, and reports errors to the SDK's
 * event bus.
 */
package com.lannono.sdk.internal

interface WaitHandler : ResultCallback {

    fun startPolling(watcher: PollingConfig)

    fun handleWait(requirement: WaitRequirement, resultType: RequirementResultType)

    fun reportError(message: String?, error: SdkException)

    fun showPrompt()

    fun requestAltMethod(requestId: String, requestName: String)

    fun cancel()
}
