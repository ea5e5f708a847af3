/*
 * Requests fused location updates, keeps the best fix seen, and hands one location payload per
 * emission to a ResultHandler. collectLocation switches to the given dispatcher and builds a
 * callback flow. The flow emits when the tracker judges a fix accurate enough or when the
 * countdown fires, and every emitted fix becomes a payload with a mock flag. stop cancels the
 * countdown, which this instance shares across calls.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Looper

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import kotlinx.coroutines.H_2
import kotlinx.coroutines.S_2
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.y_2

class LocationCollector(
    private val context: Context,
    private val options: CollectorConfig.Options,
    private val dispatcher: H_2,
) : HashSubmitter {
    private val probeConfig: ProbeConfig = ProbeConfig.Holder.instance
    private val locationTracker: LocationTracker = LocationTracker(options)
    /**
     * Built once from the configured timeout, so every collectLocation call and stop act on the
     * same countdown.
     */
    private val countdown: CountdownController = CountdownController(options.getTimeoutMillis())
    private val locationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    init {
        ProbeConfig.Holder.instance
    }

    private val metadata: SessionMetadata = SdkComponents.getInstance().getMetadata()

    override fun stop() {
        countdown.cancel()
    }

    override suspend fun collectLocation(
        scope: ResultHandler,
        nonce: String,
    ): S_2 {
        withContext(dispatcher) {
            // Emits the tracked location once it is good enough, or when the countdown runs out.
            val locationFlow = callbackFlow<Location?> {
                val callback = LocationCallbackAdapter { location: Location? ->
                    if (location != null) {
                        // Every non-null fix updates the tracker, and the tracker's best fix is
                        // what gets sent, not necessarily this one.
                        locationTracker.updateBestLocation(location)
                        if (locationTracker.isAccurateEnough()) {
                            trySend(locationTracker.bestLocation)
                            close()
                        }
                    }
                }
                probeConfig.locationCallback = callback
                // On timeout the best fix so far is sent, possibly null, as the flow carries
                // Location?.
                countdown.start {
                    val location = locationTracker.bestLocation
                    SessionMetadata.recordTimeout()
                    trySend(location)
                    close()
                }
                // Updates are delivered on the main looper whatever dispatcher the collection runs
                // on.
                val task = locationClient.requestLocationUpdates(
                    options.getLocationRequest(),
                    callback,
                    Looper.getMainLooper(),
                )
                // Closing with the exception makes collect rethrow it out of collectLocation.
                val failureListener = FailureListenerAdapter { e: Exception -> close(e) }
                probeConfig.failureListener = failureListener
                task.addOnFailureListener(failureListener)
                // Suspends until one of the close calls, then unregisters the callback so no
                // further fixes arrive.
                awaitClose { locationClient.removeLocationUpdates(callback) }
            }
            locationFlow.collect { baseLocation: Location? ->
                val isMockLocation =
                    baseLocation != null && if (probeConfig.deviceInfo.mCurrentVersion >= Build.VERSION_CODES.S) {
                        baseLocation.isMock
                    } else {
                        @Suppress("DEPRECATION")
                        baseLocation.isFromMockProvider
                    }
                // isBestLocation is passed as true even when the countdown, not accuracy, produced
                // the fix.
                val resultCallback =
                    LocationPayloadBuilder.createPayload(
                        baseLocation = baseLocation,
                        nonce = nonce,
                        isBestLocation = true,
                        context = context,
                        isMockLocation = isMockLocation,
                    )
                scope.onResult(resultCallback)
            }
        }
        return y_2.a(scope)
    }
}
