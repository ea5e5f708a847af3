package com.lannono.sdk.internal

import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The swipe screen's tracker records touches from the first single-finger down, numbered by stroke. */
@RunWith(RobolectricTestRunner::class)
class DefaultBehaviorTrackerTest {

    @Test
    fun touchesAreRecordedFromTheFirstDownTaggedWithTheirStroke() {
        val tracker = DefaultBehaviorTracker(RuntimeEnvironment.getApplication())
        tracker.start(null)
        listOf(MotionEvent.ACTION_MOVE to 1f, MotionEvent.ACTION_DOWN to 2f, MotionEvent.ACTION_MOVE to 3f, MotionEvent.ACTION_DOWN to 4f)
            .forEach { (action, x) -> tracker.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 0f, 0)) }
        val touch = tracker.collect().c().touch
        assertEquals(listOf(2f, 3f, 4f), touch.map { it.x })
        assertEquals(listOf(1, 1, 2), touch.map { it.touchCount })
    }
}
