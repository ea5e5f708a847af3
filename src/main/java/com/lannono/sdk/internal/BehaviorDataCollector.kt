/*
 * What BehaviorTrackerImpl asks of the tracker it wraps (DefaultBehaviorTracker): screen
 * information for the touches, the capture lifecycle, the touch events and the collected data.
 */
package com.lannono.sdk.internal

import android.view.MotionEvent
import ia.o_2

interface BehaviorDataCollector {
    fun setScreenInfo(screenWidth: Int, screenHeight: Int, xPpi: Int, yPpi: Int)
    fun release()
    fun start(callback: SensorHub.Callback?)
    fun restart()
    fun stop()
    fun collect(): o_2<DynamicData>
    fun dispatchTouchEvent(event: MotionEvent)
}
