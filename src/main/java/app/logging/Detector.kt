/*
 * Offset that turns ActionEvent timestamps (milliseconds of SystemClock.elapsedRealtime) into
 * wall-clock milliseconds.
 */
package app.logging

import android.os.SystemClock

object Detector {
    fun now(): Long = System.currentTimeMillis() - SystemClock.elapsedRealtime()
}
