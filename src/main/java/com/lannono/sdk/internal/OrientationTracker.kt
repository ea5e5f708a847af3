/*
 * The orientation sampler: it listens to the accelerometer and, with the magnetic field tracker's
 * latest reading, turns each reading into azimuth, pitch and roll (SensorManager.getOrientation),
 * which it records as its samples. It also registers the magnetic tracker, so that one has readings
 * even when it is not itself in the hub.
 */
package com.lannono.sdk.internal

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import com.lannono.datacollector.behavior.SensorTrackerConfig

class OrientationTracker(
    private val config: SensorTrackerConfig,
    sensorManager: SensorManager,
    accelerometer: Sensor?,
    @JvmField val magneticTracker: SensorSampler,
    clock: ElapsedTimer
) : SensorSampler(sensorManager, accelerometer, clock, config) {

    override fun start() {
        super.start()
        sensorManager.registerListener(magneticTracker, magneticTracker.sensor, config.samplingRate.systemValue)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val magnetic = magneticTracker.lastValues ?: return
        val rotation = FloatArray(9)
        if (SensorManager.getRotationMatrix(rotation, null, event.values, magnetic)) {
            onValues(SensorManager.getOrientation(rotation, FloatArray(3)))
        }
    }
}
