/*
 * Runs DefaultBehaviorTracker's sensor samplers as one. Its tasks run on the main looper: StartTask
 * starts every sampler and the callback hears once, when all have their first reading or when the
 * caller's timeoutRunnable fires; from then the samplers keep a bounded window, FirstTouchTask
 * makes them keep everything, StopTask stops them and keeps their samples as collectedData,
 * ResumeTask starts a fresh session and ReleaseTask drops everything. collect hands back
 * collectedData, or the samplers' samples when nothing is kept.
 */
package com.lannono.sdk.internal

import android.hardware.Sensor
import android.os.Handler
import android.os.Looper
import ia.o_2

class SensorHub(vararg trackers: SensorSampler) {

    fun interface Callback {
        fun onAllSensorsReadyOrTimedOut()
    }

    private val trackers = trackers.toList()
    var callback: Callback? = null
    val handler = Handler(Looper.getMainLooper())
    val dataLock = Any()
    var collectedData: DynamicData? = null
    private var notified = false
    private var trackingState = SensorSampler.State.TRACKING_STARTED

    val timeoutRunnable = Runnable { notifyReady() }

    private val readyCallback = SensorSampler.Callback {
        // A sampler that becomes ready after the callback has run joins the current tracking state.
        if (notified) trackers.forEach { if (it.state == SensorSampler.State.SENSOR_READY) it.state = trackingState }
        else if (trackers.all { it.ready.get() }) notifyReady()
    }

    private fun notifyReady() {
        handler.removeCallbacks(timeoutRunnable)
        if (notified) return
        notified = true
        trackers.forEach { if (it.state != SensorSampler.State.SENSOR_STOPPED) it.state = trackingState }
        callback?.onAllSensorsReadyOrTimedOut()
    }

    fun enqueue(task: Runnable) {
        handler.post(task)
    }

    fun collect(): o_2<DynamicData> = o_2.q { synchronized(dataLock) { collectedData ?: snapshot() } }

    private fun snapshot(): DynamicData {
        fun samplesOf(type: Int) =
            trackers.filter { it !is OrientationTracker && it.sensor?.type == type }.flatMap { it.samples.toList() }
        return DynamicData(
            accelerometer = samplesOf(Sensor.TYPE_LINEAR_ACCELERATION),
            gyroscope = samplesOf(Sensor.TYPE_GYROSCOPE),
            magneticField = samplesOf(Sensor.TYPE_MAGNETIC_FIELD),
            orientation = trackers.filterIsInstance<OrientationTracker>().flatMap { it.samples.toList() }
        )
    }

    private fun unregister(sampler: SensorSampler) {
        sampler.sensorManager.unregisterListener(sampler)
        if (sampler is OrientationTracker) sampler.sensorManager.unregisterListener(sampler.magneticTracker)
    }

    inner class StartTask : Runnable {
        override fun run() {
            notified = false
            trackingState = SensorSampler.State.TRACKING_STARTED
            if (trackers.isEmpty()) notifyReady()
            trackers.forEach {
                it.callback = readyCallback
                it.samples.clear()
                it.start()
            }
        }
    }

    inner class FirstTouchTask : Runnable {
        override fun run() {
            trackingState = SensorSampler.State.TRACKING_STARTED_KEEP_DATA
            trackers.forEach { if (it.state == SensorSampler.State.TRACKING_STARTED) it.state = trackingState }
        }
    }

    inner class StopTask : Runnable {
        override fun run() {
            trackers.forEach {
                unregister(it)
                it.state = SensorSampler.State.TRACKING_STOPPED
            }
            synchronized(dataLock) { collectedData = snapshot() }
        }
    }

    inner class ResumeTask : Runnable {
        override fun run() {
            trackingState = SensorSampler.State.TRACKING_STARTED
            trackers.forEach {
                it.samples.clear()
                it.start()
            }
        }
    }

    inner class ReleaseTask : Runnable {
        override fun run() {
            trackers.forEach {
                unregister(it)
                it.state = SensorSampler.State.SENSOR_STOPPED
                it.callback = null
                it.samples.clear()
            }
        }
    }

    companion object {
        /** Drops the kept data, as restart does, before a stop. */
        @JvmStatic
        fun discard(hub: SensorHub) {
            synchronized(hub.dataLock) { hub.collectedData = null }
        }
    }
}
