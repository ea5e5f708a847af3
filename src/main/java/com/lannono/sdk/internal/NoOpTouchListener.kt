/*
 * TouchEventListener that ignores every touch event and bounds update; only the challenge-data
 * call returns a value.
 */
package com.lannono.sdk.internal

import android.view.MotionEvent
import ia.o_2

internal class NoOpTouchListener : TouchEventListener {

    override fun dispatchTouchEvent(event: MotionEvent) = Unit

    /**
     * Builds a new WithAdditionalAttributes on every call instead of sharing one instance.
     */
    override fun getAuthenticatorChallengeData(): o_2<WithAdditionalAttributes> = o_2.s(WithAdditionalAttributes())

    override fun getDisplayName() {
    }

    override fun getId() {
    }

    override fun getDisplayName(left: Int, top: Int, right: Int, bottom: Int) {
    }

    override fun getId(name: getMostRecentlyUsedDeviceId.getDisplayName) {
    }

    override fun getDisplayValue() {
    }
}
