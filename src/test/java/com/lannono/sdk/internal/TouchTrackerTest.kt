/*
 * Three events go through TouchTracker into a shared TouchState, which the test reads after each
 * step.
 */
package com.lannono.sdk.internal

import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The last touch position: a press and a move fill the touch state, lifting the finger clears it. */
@RunWith(RobolectricTestRunner::class)
class TouchTrackerTest {

    @Test
    fun pressAndMoveAreKeptUntilTheFingerLifts() {
        val state = TouchState()
        val tracker = TouchTracker(state)

        tracker.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 20f, 0))
        tracker.onTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 30f, 40f, 0))
        // The move changes only the current position; the down position stays where the press was.
        assertEquals(10f, state.xDown)
        assertEquals(20f, state.yDown)
        assertEquals(30f, state.xCurrent)
        assertEquals(40f, state.yCurrent)

        tracker.onTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 30f, 40f, 0))
        // Lifting resets the positions to -1; only the x values are checked.
        assertEquals(-1f, state.xDown)
        assertEquals(-1f, state.xCurrent)
    }
}
