/*
 * Declares a suspending submit of a presence hash for a collection run, plus a reset call
 * (decryptDataScienceConfig's location dispatcher). HashSubmitter.java spells the same interface
 * with its continuation written out, which Kotlin callers cannot call as suspend.
 */
package com.lannono.sdk.internal

import kotlinx.coroutines.Deferred

interface HashSubmitter {

    suspend fun submit(uniqueId: CollectionResult, presenceHash: String): Deferred<CollectionResult>

    fun reset()
}
