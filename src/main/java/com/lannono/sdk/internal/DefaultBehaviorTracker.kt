/*
 * Drives behavioral capture. It builds a SensorHub from the configured sensors, plus a
 * TouchSampleTracker and a KeystrokeTracker, and all three share one ElapsedTimer. Lifecycle calls
 * become tasks queued on the hub: start sets the clock origin, posts a timeout and queues
 * StartTask, while restart, stop and release queue their own tasks and zero the touch and
 * keystroke counters. Touch events reach the tracker's subject through dispatchTouchEvent, and the
 * first touch after a reset also queues FirstTouchTask. collect and collectWithKeystrokes take the
 * hub's sensor data and swap in the touch or keystroke list.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock
import android.view.MotionEvent

import com.lannono.datacollector.behavior.SensorTrackerConfig

import ia.o_2

class DefaultBehaviorTracker(context: Context, config: SensorTrackerConfig = defaultConfig): BehaviorDataCollector {

    private val probeConfig: SdkConfigHolder =
        SdkConfigHolder.Holder.INSTANCE
    /**
     * Shared by every tracker, so sensor, touch and keystroke times are measured from the same
     * startTime.
     */
    private val clock = ElapsedTimer()
    private val sensorHub: SensorHub
    private val touchTracker: TouchSampleTracker
    val keystrokeTracker: KeystrokeTracker

    init {
        val configuredSensors = config.sensors
        // With an empty sensor set, no SensorManager is fetched and the hub gets no trackers.
        sensorHub = if (configuredSensors.isEmpty()) {
            SensorHub()
        } else {
            val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val trackers = mutableListOf<SensorSampler>()

            if (configuredSensors.contains(SensorTrackerConfig.Sensor.LINEAR_ACCELERATION)) {
                val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
                trackers.add(
                    SensorSampler(
                        sensorManager,
                        sensor,
                        clock,
                        config
                    )
                )
            }

            if (configuredSensors.contains(SensorTrackerConfig.Sensor.GYROSCOPE)) {
                val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
                trackers.add(
                    SensorSampler(
                        sensorManager,
                        sensor,
                        clock,
                        config
                    )
                )
            }

            // The magnetic tracker is built whenever either sensor is asked for, because
            // OrientationTracker takes it as input. It is registered in the hub only when
            // MAGNETIC_FIELD itself is listed, so a config holding just ORIENTATION registers the
            // OrientationTracker alone.
            if (configuredSensors.contains(SensorTrackerConfig.Sensor.MAGNETIC_FIELD) ||
                configuredSensors.contains(SensorTrackerConfig.Sensor.ORIENTATION)
            ) {
                val magneticField = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
                val magneticTracker = SensorSampler(
                    sensorManager,
                    magneticField,
                    clock,
                    config
                )

                if (configuredSensors.contains(SensorTrackerConfig.Sensor.MAGNETIC_FIELD)) {
                    trackers.add(magneticTracker)
                }
                if (configuredSensors.contains(SensorTrackerConfig.Sensor.ORIENTATION)) {
                    val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                    trackers.add(
                        OrientationTracker(
                            config,
                            sensorManager,
                            accelerometer,
                            magneticTracker,
                            clock
                        )
                    )
                }
            }

            // Trackers reach the hub in a fixed order: linear acceleration, gyroscope, magnetic
            // field, orientation.
            SensorHub(*trackers.toTypedArray())
        }

        val firstTouchListener =
            TouchSampleTracker.FirstTouchListener { handleFirstTouch() }
        // The result is dropped and the call comes before displayUtils() is read;
        // dispatchTouchEvent uses the same pairing before touchSubject().
        SdkComponents.getInstance()
        val displayUtils = SdkComponents.displayUtils()

        val density = DisplayUtils.density(context.resources)
        touchTracker =
            TouchSampleTracker(displayUtils, clock, density, firstTouchListener)
        keystrokeTracker = KeystrokeTracker(clock)
    }

    /**
     * Sets the screen information attached to recorded touch samples
     */
    override fun setScreenInfo(screenWidth: Int, screenHeight: Int, xPpi: Int, yPpi: Int) {
        touchTracker.screenInfo =
            TouchSample.ScreenInfo(screenWidth, screenHeight, xPpi, yPpi)
    }

    /**
     * Releases all capture sources, drops the callback and resets the touch and keystroke counters
     */
    override fun release() {
        // Removing timeoutRunnable undoes the 2000 ms post made in start, and clearing callback
        // stops results from going to the old caller.
        sensorHub.apply {
            enqueue(ReleaseTask())
            callback = null
            handler.removeCallbacks(timeoutRunnable)
        }
        touchTracker.touchCount.set(0)
        keystrokeTracker.keyCount.set(0)
    }

    /**
     * Starts all capture sources and collects their data
     */
    override fun start(callback: SensorHub.Callback?) {
        // MotionEvent times use the uptime base, so with a start at 15000 a touch at 15300 is
        // stored as 300.
        clock.startTime = SystemClock.uptimeMillis()
        with(sensorHub) {
            this.callback = callback
            handler.postDelayed(
                timeoutRunnable,
                2000L
            )
            enqueue(StartTask())
        }
    }

    /**
     * Clears collectedData under dataLock before queuing StopTask and then ResumeTask, so a
     * collect running in parallel does not see the previous session's data. startTime and the
     * timeout are left untouched.
     */
    override fun restart() {
        sensorHub.apply {
            synchronized(dataLock) {
                collectedData = null
            }
            enqueue(StopTask())
            enqueue(ResumeTask())
        }

        touchTracker.touchCount.set(0)
        keystrokeTracker.keyCount.set(0)
    }

    /**
     * Stops all capture sources and resets the touch and keystroke counters
     */
    override fun stop() {
        // Unlike release, this keeps the callback and leaves any posted timeoutRunnable in place.
        SensorHub.discard(sensorHub)
        sensorHub.enqueue(sensorHub.StopTask())
        touchTracker.touchCount.set(0)
        keystrokeTracker.keyCount.set(0)
    }

    fun handleFirstTouch() {
        sensorHub.enqueue(sensorHub.FirstTouchTask())
    }

    /**
     * Returns the sensor data combined with the recorded touches
     */
    override fun collect(): o_2<DynamicData> {
        // Only the touch list is replaced; the keystrokes field stays as the hub's data had it.
        return sensorHub.collect().F(touchTracker.collect()) { data, touch -> data.copy(touch = touch) }
    }

    /**
     * Returns the sensor data combined with the recorded keystrokes, or with an empty list when keystrokes are not tracked
     */
    fun collectWithKeystrokes(): o_2<DynamicData> {
        val sensorData = sensorHub.collect()
        val keystrokeSubject = keystrokeTracker.keystrokeSubject
        // onComplete ends the subject before K() is called on it. When no subject exists, an empty
        // list is used, so the keystrokes field is always overwritten.
        val keystrokes = if (keystrokeSubject != null) {
            keystrokeSubject.onComplete()
            keystrokeSubject.K()
        } else {
            o_2.s(emptyList<KeystrokeSample>())
        }
        return sensorData.F(keystrokes) { data, keystrokeList -> data.copy(keystrokes = keystrokeList) }
    }

    override fun dispatchTouchEvent(event: MotionEvent) {
        with(touchTracker) {
            // The count rises only on single-pointer ACTION_DOWN because && short-circuits. After
            // a reset, the first such down takes it from 0 to 1, fetches a new subject and fires
            // the listener; the next down makes it 2 and skips this.
            if (event.action == MotionEvent.ACTION_DOWN && event.pointerCount == 1 && touchCount.incrementAndGet() == 1) {
                SdkComponents.getInstance()
                touchSubject = SdkComponents.createSubject()
                firstTouchListener?.onFirstTouch()
            }

            // Historical points are emitted before the current one, keeping samples in time order.
            // Each sample is tagged with the current touch count, so points from one stroke share
            // a number. Nothing is recorded while touchSubject is null.
            if (event.actionIndex == 0) {
                touchSubject?.let { subject ->
                    for (i in 0 until event.historySize) {
                        subject.b(
                            TouchSample(
                                event.getHistoricalEventTime(i) - clock.startTime,
                                event.getHistoricalX(i),
                                event.getHistoricalY(i),
                                event.getHistoricalTouchMajor(i),
                                event.getHistoricalTouchMinor(i),
                                event.getHistoricalSize(i),
                                touchCount.get(),

                            )
                        )
                    }

                    subject.b(
                        TouchSample(
                            event.eventTime - clock.startTime,
                            event.x,
                            event.y,
                            event.touchMajor,
                            event.touchMinor,
                            event.size,
                            touchCount.get()
                        )
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Used when no config is passed: all four sensors at the GAME sampling rate.
         */
        private val defaultConfig = run {
            SensorTrackerConfig.SensorConfigBuilder().apply {
                sensors.add(SensorTrackerConfig.Sensor.LINEAR_ACCELERATION)
                sensors.add(SensorTrackerConfig.Sensor.GYROSCOPE)
                sensors.add(SensorTrackerConfig.Sensor.MAGNETIC_FIELD)
                sensors.add(SensorTrackerConfig.Sensor.ORIENTATION)
                samplingRate = SensorTrackerConfig.SamplingRate.GAME
            }.let { SensorTrackerConfig(it.sensors, it.samplingRate) }
        }
    }
}
