/*
 * BehaviorDataCollector that ignores every touch event and bounds update; only collect returns a
 * value.
 */
package com.lannono.sdk.internal

import android.view.MotionEvent
import ia.o_2

internal class NoOpTouchListener : BehaviorDataCollector {

    override fun dispatchTouchEvent(event: MotionEvent) = Unit

    /**
     * Builds a new, empty DynamicData on every call instead of sharing one instance.
     */
    override fun collect(): o_2<DynamicData> = o_2.s(DynamicData())

    override fun release() {
    }

    override fun restart() {
    }

    override fun setScreenInfo(left: Int, top: Int, right: Int, bottom: Int) {
    }

    override fun start(name: SensorHub.Callback?) {
    }

    override fun stop() {
    }
}
