/*
 * Records a requirement response's digits for one input session (SensorTrackerConfigSamplingRate):
 * made with the locator's settings and the session id, each digit is added in order; the
 * tracker's flush empties it (no file reads the digits).
 */
package com.lannono.sdk.internal

internal class DigitInputRecorder(val settings: SdkSettings?, val sessionId: String) {
    val tracker = Tracker()

    fun addDigit(digit: Int) {
        tracker.digits.add(digit)
    }

    class Tracker {
        val digits = mutableListOf<Int>()

        fun flush() = digits.clear()
    }
}
