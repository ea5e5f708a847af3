/*
 * Holds which motion sensors to sample and how often, with each sampling rate wrapping the
 * matching SensorManager delay constant. The nested builder only carries mutable defaults (no
 * sensors, GAME rate); callers fill it and pass its two fields to the constructor themselves.
 */
package com.lannono.datacollector.behavior

import android.hardware.SensorManager

class SensorTrackerConfig(
    /*
     * List of sensors to be observed.
     */
    @JvmField val sensors: List<Sensor>,
    /*
     * Sampling rate which defines how often sensor data will be collected.
     */
    @JvmField val samplingRate: SamplingRate
) {
    /** Represents Sensor which data can be collected for.  */
    enum class Sensor {
        LINEAR_ACCELERATION,
        GYROSCOPE,
        MAGNETIC_FIELD,
        ORIENTATION
    }

    /**
     * Represents sensor sampling rate which translates to how fast sensor datapoints will be
     * collected.
     */
    enum class SamplingRate
        (
        /** Internal value used by Android's sensor manager  */
        val systemValue: Int
    ) {
        FASTEST(SensorManager.SENSOR_DELAY_FASTEST),
        GAME(SensorManager.SENSOR_DELAY_GAME),
        UI(SensorManager.SENSOR_DELAY_UI),
        NORMAL(SensorManager.SENSOR_DELAY_NORMAL);
    }

    //region builder
    class SensorConfigBuilder {
        @JvmField val sensors: MutableList<Sensor> = ArrayList()
        /**
         * Used when a caller leaves the rate unset; BehaviorTrackingEditText overrides it with UI.
         */
        @JvmField var samplingRate: SamplingRate =
            SamplingRate.GAME
    }
}
