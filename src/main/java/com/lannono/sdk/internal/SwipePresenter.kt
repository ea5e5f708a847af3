/*
 * The swipe screen's presenter: it holds the screen (its Listener) and the behaviour tracker that
 * records the swipe, and, as a lifecycle observer of the screen, puts the tracker on the screen's
 * lifecycle when the screen is created, so the tracker starts and stops with it.
 */
package com.lannono.sdk.internal

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker

internal class SwipePresenter(
    val listener: Listener,
    val behaviorTracker: BehaviorTracker
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(behaviorTracker)
    }

    /** What the presenter changes on the swipe screen. */
    interface Listener : BehaviorTracker.BehaviorUiCallback {
        fun setLogoFromDataUri(dataUri: String)
        fun setLogoUrl(logoUrl: String)
        fun setTitle(text: String?)
        fun setMessage(text: String?)
        fun setDescription(description: String?)
        fun setRejectVisible(visible: Boolean)
        fun resetSwipeCard()
        fun dismissLegacyProfileDialog()
        fun disableControlButton()
    }
}
