/*
 * Turns lifecycle start and stop events into onStart and onStop hooks for subclasses registered as
 * observers; every other event is ignored.
 */
package com.lannono.sdk.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

abstract class HybridRequirementData : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }

    abstract fun onStart()

    abstract fun onStop()
}
