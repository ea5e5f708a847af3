/*
 * Shows content through DisplayHandler while an activity is started and removes it when stopped.
 * startObserving registers this observer on the weakly held Lifecycle. Each ON_START launches a
 * coroutine on the dispatcher that shows the activity if it is still reachable. ON_STOP cancels
 * that job and dismisses, and ON_DESTROY unregisters the observer. The job field is the state
 * shared between launching and cancelling.
 */
package com.lannono.sdk.internal

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ActivityLifecycleDisplayObserver private constructor(
    private val activityRef: WeakReference<Activity>,
    private val lifecycleRef: WeakReference<Lifecycle>,
    private val callback: DisplayHandler,
    private val dispatcher: CoroutineDispatcher,
) : LifecycleEventObserver {

    /**
     * The public constructor fixes the dispatcher to Dispatchers.Main.
     */
    constructor(
        activityRef: WeakReference<Activity>,
        lifecycleRef: WeakReference<Lifecycle>,
        callback: DisplayHandler,
    ) : this(activityRef, lifecycleRef, callback, Dispatchers.Main)

    companion object

    private val metadata: AuthMetadata = SdkComponents.getInstance().getAuthMetadata()
    private var job: Job? = null

    private fun launchDisplay() {
        // Each launch overwrites job, so cancelDisplay only reaches the latest coroutine.
        job = CoroutineScope(dispatcher).launch {
            // The activity may already have been collected; report instead of showing.
            val activity = activityRef.get() ?: run {
                AuthMetadata.callerName()
                return@launch
            }
            callback.show(activity)
        }
    }

    private fun cancelDisplay() {
        job?.cancel()
        // Dismiss runs even when no job was launched or it already finished.
        callback.dismiss()
    }

    fun startObserving() {
        // When the lifecycle has been collected, nothing is registered and callerName runs
        // instead.
        lifecycleRef.get()?.addObserver(this) ?: AuthMetadata.callerName()
    }

    fun stopObserving() {
        lifecycleRef.get()?.removeObserver(this) ?: AuthMetadata.callerName()
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (event) {
            Lifecycle.Event.ON_START -> launchDisplay()
            Lifecycle.Event.ON_STOP -> cancelDisplay()

            Lifecycle.Event.ON_DESTROY -> stopObserving()
            else -> Unit
        }
    }
}
