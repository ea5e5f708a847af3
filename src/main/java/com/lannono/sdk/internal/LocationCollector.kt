/*
 * Requests fused location updates, keeps the best fix seen, and hands one location payload per
 * emission to the run's CollectionResult. submit switches to the given dispatcher and builds a
 * callback flow. The flow emits when the tracker judges a fix accurate enough or when the
 * countdown fires, and every emitted fix becomes a payload with a mock flag. reset cancels the
 * countdown, which this instance shares across calls.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Looper

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext

class LocationCollector(
    private val context: Context,
    private val options: decryptDataScienceConfig.AuthenticatorChallengeData,
    private val dispatcher: CoroutineDispatcher,
) : HashSubmitter {
    private val probeConfig: SdkConfigHolder = SdkConfigHolder.Holder.INSTANCE
    private val locationTracker: LocationTracker = LocationTracker(options)
    /**
     * Built once from the configured timeout (the request config's id: the policy's maxDuration),
     * so every submit call and reset act on the
     * same countdown.
     */
    private val countdown: CountdownController = CountdownController(options.id())
    private val locationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    init {
        SdkConfigHolder.Holder.INSTANCE
    }

    private val metadata: AuthMetadata = SdkComponents.getInstance().getAuthMetadata()

    override fun reset() {
        countdown.cancel()
    }

    override suspend fun submit(
        scope: CollectionResult,
        nonce: String,
    ): Deferred<CollectionResult> {
        withContext(dispatcher) {
            // Emits the tracked location once it is good enough, or when the countdown runs out.
            val locationFlow = callbackFlow<Location?> {
                val callback = LocationResultCallback { location: Location? ->
                    if (location != null) {
                        // Every non-null fix updates the tracker, and the tracker's best fix is
                        // what gets sent, not necessarily this one.
                        locationTracker.updateBestLocation(location)
                        if (locationTracker.isAccurate()) {
                            trySend(locationTracker.bestLocation)
                            close()
                        }
                    }
                }
                probeConfig.locationResultCallback = callback
                // On timeout the best fix so far is sent, possibly null, as the flow carries
                // Location?.
                countdown.start {
                    val location = locationTracker.bestLocation
                    AuthMetadata.callerName()
                    trySend(location)
                    close()
                }
                // Updates are delivered on the main looper whatever dispatcher the collection runs
                // on.
                val task = locationClient.requestLocationUpdates(
                    options.googleLocationRequest(),
                    callback,
                    Looper.getMainLooper(),
                )
                // Closing with the exception makes collect rethrow it out of submit.
                val failureListener = FailureListener { e: Exception -> close(e) }
                probeConfig.mechanism = failureListener
                task.addOnFailureListener(failureListener)
                // Suspends until one of the close calls, then unregisters the callback so no
                // further fixes arrive.
                awaitClose { locationClient.removeLocationUpdates(callback) }
            }
            locationFlow.collect { baseLocation: Location? ->
                val isMockLocation =
                    baseLocation != null && if (probeConfig.fragmentFactory.mCurrentVersion >= Build.VERSION_CODES.S) {
                        baseLocation.isMock
                    } else {
                        @Suppress("DEPRECATION")
                        baseLocation.isFromMockProvider
                    }
                // isBestLocation is passed as true even when the countdown, not accuracy, produced
                // the fix.
                // The payload's source is left to its default (NATIVE), the nonce is its text.
                val resultCallback =
                    LocationSnapshotFactory.newLocationSnapshot(
                        baseLocation,
                        null,
                        nonce,
                        true,
                        context,
                        isMockLocation,
                        2,
                    )
                scope.setLocation(resultCallback)
            }
        }
        return CompletableDeferred(scope)
    }
}
