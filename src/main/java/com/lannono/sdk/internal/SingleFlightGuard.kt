/*
 * Allows only one guarded operation to run at a time, using the inProgress flag of the shared
 * CollectionGuard.
 */
package com.lannono.sdk.internal

import ia.b_2
import ia.o_2

class SingleFlightGuard private constructor(
    private val pending: PendingRequest,
    @JvmField val guard: CollectionGuard
) {

    constructor(pending: PendingRequest) : this(pending, kotlin.run {
        SdkComponents.getInstance()
        SdkComponents.getCollectionGuard()
    })

    fun guardCompletable(executeFun: () -> b_2): b_2 =
        b_2.h { runExclusive(b_2.o(SdkException.Builder(com.lannono.sdk.CallsignError.REQUEST_IN_PROGRESS).build()), executeFun().k {
            guard.inProgress.set(false)
        })}

    fun <T> guardMaybe(executeFun: () -> o_2<T>): o_2<T> =
        o_2.f { runExclusive(o_2.l(SdkException.Builder(com.lannono.sdk.CallsignError.REQUEST_IN_PROGRESS).build()), executeFun().g {
            guard.inProgress.set(false)
        })}

    /**
     * The check and the claim happen in one getAndSet call, so only one caller can find the flag
     * clear. Any other caller adds event 7015 to pending and gets the REQUEST_IN_PROGRESS SdkException source. The
     * winner gets executeFun's source, which carries the handler that clears the flag.
     */
    private fun <T> runExclusive(
        unavailable: T,
        whenAvailable: T
    ): T = if (guard.inProgress.getAndSet(true)) {
        pending.addItem(BehaviorEvent(7015, ""))
        unavailable
    } else whenAvailable
}
