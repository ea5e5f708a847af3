/*
 * A data collector of the SDK's collection run (the locator's createLanguage hands out FlagCollector
 * under this type): start and stop bracket a run, and collect adds what it gathered to the run's
 * CollectionResult and hands that result back as a Deferred.
 */
package com.lannono.sdk.internal

import android.app.Activity
import kotlinx.coroutines.Deferred

abstract class RunCollector {

    // The metadata store the collectors share (as ActivityHashSubmitter renders this base).
    val authMetadata: AuthMetadata = SdkComponents.getInstance().getAuthMetadata()

    abstract fun start()

    abstract fun stop()

    abstract suspend fun collect(activity: Activity?, result: CollectionResult): Deferred<CollectionResult>
}
