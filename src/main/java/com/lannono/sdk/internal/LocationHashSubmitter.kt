/*
 * Collects location fixes for a probe session and records one fix as a payload. submit registers a
 * location callback and a countdown. Each fix updates LocationTracker. Either a satisfying fix or
 * the timeout sends the best location from the callbackFlow block. The collect step turns that
 * value into a payload with a mock-location flag and records it on hex. reset cancels the
 * countdown, and the awaitClose block removes the location updates.
 */
package com.lannono.sdk.internal

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location

import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationServices

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext

internal class LocationHashSubmitter(
    private val context: Context,
    private val challengeData: decryptDataScienceConfig.AuthenticatorChallengeData,
    private val dispatcher: CoroutineDispatcher,
) : HashSubmitter {

    private val probeConfig = SdkConfigHolder.Holder.INSTANCE
    private val locationTracker = LocationTracker(challengeData)
    /**
     * Built from challengeData's timeout in millis (its id: the policy's maxDuration), so a fix is delivered even when no update
     * satisfies the tracker.
     */
    private val countdownController = CountdownController(challengeData.id())
    private val locationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)
    private val metadata =
        SdkComponents.getInstance().getAuthMetadata()

    override fun reset() {
        countdownController.cancel()
    }

    @SuppressLint("MissingPermission")
    override suspend fun submit(
        hex: CollectionResult,
        s: String,
    ): Deferred<CollectionResult> {
        withContext(dispatcher) {
            callbackFlow<Location?> {
                // Null fixes are skipped. Each non-null fix may replace the tracked best, and once
                // the tracker is satisfied the best fix is sent.
                val callback = LocationUpdateCallback(fun(it: Location?) {
                    if (it == null) return
                    locationTracker.updateBestLocation(it)
                    if (locationTracker.isAccurate()) {
                        trySend(locationTracker.bestLocation)
                        close()
                    }
                })
                probeConfig.locationUpdateCallback = callback
                countdownController.start {
                    // On timeout, emit the best fix so far, which may be null
                    val location = locationTracker.bestLocation
                    AuthMetadata.callerName()
                    trySend(location)
                    close()
                }
                // Updates are delivered on the main looper using challengeData's request settings.
                // The failure listener is also kept on probeConfig.
                locationClient.requestLocationUpdates(
                    challengeData.huaweiLocationRequest(),
                    callback,
                    android.os.Looper.getMainLooper(),
                ).addOnFailureListener(FailureListener { close(it) }.also { probeConfig.transitResponse = it })
                awaitClose {
                    locationClient.removeLocationUpdates(callback)
                }
            }.collect { location ->
                val isMocked = location?.extras?.getBoolean("mockLocation") == true
                // The payload's source is left to its default (NATIVE), the nonce is its text.
                hex.setLocation(
                    LocationSnapshotFactory.newLocationSnapshot(
                        location,
                        null,
                        s,
                        true,
                        context,
                        isMocked,
                        2,
                    )
                )
            }
        }
        // Returns the same collector that was passed in, wrapped in an already completed
        // CompletableDeferred.
        return CompletableDeferred(hex)
    }
}
