/*
 * DefaultBehaviorTracker's touch recorder: the screen the touches are on, the stroke count, the
 * subject its touch samples go into (made at the first touch of a session) and the listener told
 * of that first touch. collect ends the subject and hands back its samples.
 */
package com.lannono.sdk.internal

import ia.o_2
import io.reactivex.subjects.d_2
import java.util.concurrent.atomic.AtomicInteger

class TouchSampleTracker(
    displayUtils: DisplayUtils,
    clock: ElapsedTimer,
    density: Float,
    val firstTouchListener: FirstTouchListener?
) {

    fun interface FirstTouchListener {
        fun onFirstTouch()
    }

    var screenInfo: TouchSample.ScreenInfo? = null
    val touchCount = AtomicInteger(0)
    var touchSubject: d_2<TouchSample>? = null

    fun collect(): o_2<List<TouchSample>> {
        val subject = touchSubject ?: return o_2.s(emptyList())
        subject.onComplete()
        return subject.K()
    }
}
