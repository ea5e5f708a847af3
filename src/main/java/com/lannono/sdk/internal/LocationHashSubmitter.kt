/*
 * Collects location fixes for a probe session and records one fix as a payload. start registers a
 * location callback and a countdown. Each fix updates LocationTracker. Either a satisfying fix or
 * the timeout passes the best location to o inside the f.d block. The collect step turns that
 * value into a payload with a mock-location flag and records it on hex. stop cancels the
 * countdown, and the q_2.a block removes the location updates.
 */
package com.lannono.sdk.internal

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location

import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationServices

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.H_2
import kotlinx.coroutines.S_2
import kotlinx.coroutines.i_2
import kotlinx.coroutines.flow.f

import Oc.q_2
import Oc.t_2

internal class LocationHashSubmitter(
    private val context: Context,
    private val challengeData: ProbeSettings.LocationSettings,
    private val dispatcher: H_2,
) : HashSubmitter {

    private val probeConfig = ProbeConfig.instance
    private val locationTracker = LocationTracker(challengeData)
    /**
     * Built from challengeData's timeout in millis, so a fix is delivered even when no update
     * satisfies the tracker.
     */
    private val countdownController = CountdownController(challengeData.getTimeoutMillis())
    private val locationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)
    private val metadata =
        SdkComponents.getInstance().getMetadataStore()

    override fun stop() {
        countdownController.cancel()
    }

    @SuppressLint("MissingPermission")
    override suspend fun start(
        hex: SignalCollector,
        s: String,
    ): S_2 {
        i_2.g(dispatcher) {
            f.d<Location?> {
                // Null fixes are skipped. Each non-null fix may replace the tracked best, and once
                // the tracker is satisfied the best fix goes to o.
                val callback = LocationUpdateCallback(fun(it: Location?) {
                    if (it == null) return
                    locationTracker.updateBestLocation(it)
                    if (locationTracker.isSatisfied()) {
                        o(locationTracker.bestLocation)
                        t_2.a_2.a(this, null, 1, null)
                    }
                })
                probeConfig.locationCallback = callback
                countdownController.start {
                    // On timeout, emit the best fix so far, which may be null
                    val location = locationTracker.bestLocation
                    metadata.recordTimeout()
                    o(location)
                    t_2.a_2.a(this, null, 1, null)
                }
                // Updates are delivered on the main looper using challengeData's request settings.
                // The failure listener is also kept on probeConfig.
                locationClient.requestLocationUpdates(
                    challengeData.getLocationRequest(),
                    callback,
                    android.os.Looper.getMainLooper(),
                ).d(FailureListenerAdapter { u(it) }.also { probeConfig.failureListener = it })
                q_2.a(this) {
                    locationClient.removeLocationUpdates(callback)
                }
            }.collect { location ->
                val isMocked = location?.extras?.getBoolean("mockLocation") == true
                hex.record(
                    PayloadFactory.createPayload(
                        location,
                        sessionId = s,
                        isLocationProbe = true,
                        context = context,
                        isMockLocation = isMocked,
                    )
                )
            }
        }
        // Returns the same collector that was passed in, wrapped in an already completed
        // CompletableDeferred.
        return CompletableDeferred(hex)
    }
}
