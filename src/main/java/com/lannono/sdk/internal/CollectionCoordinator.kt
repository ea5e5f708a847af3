package com.lannono.sdk.internal

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * Internal coordinator for the periodic device-state collection loop and for the
 * registration of this observer with [lifecycle].
 *
 * The collection loop runs in [scope], while observer registration is performed on
 * [context].
 */
internal class CollectionCoordinator @JvmOverloads constructor(
    private val state: CollectionState,
    private val lifecycle: Lifecycle,
    private val logger: AuthMetadata,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO),
    private val context: CoroutineDispatcher = Dispatchers.Main
) : LifecycleCollector() {

    private var job: Job? = null

    /**
     * Start the periodic device-state collection loop.
     */
    override fun start() {
        startCollecting()
    }

    /**
     * Cancel the in-flight collection job.
     */
    override fun stop() {
        cancelCollecting()
    }

    /**
     * Register this coordinator with [lifecycle], unless collection is already running
     * or all collection flags are already set.
     */
    fun register() {
        if (isRunning()) {
            AuthMetadata.callerName()
            return
        }

        if (state.displaysCollected && state.primaryCollected && state.secondaryCollected) {
            return
        }
        observeLifecycle()
    }

    fun displaySnapshot(): DisplaySnapshot =
        DisplaySnapshot(state.displays, state.displaysCollected)

    /**
     * Launch the loop that collects device state until all collection flags are set
     * or the job is cancelled.
     */
    private fun startCollecting() {
        job = scope.launch {
            while (shouldCollect() && isActive) {
                if (!state.displaysCollected) {
                    val reader = state.displayReader
                    state.displays = reader.displayManager?.displays?.let {
                        reader.holder.toDisplayInfoList(
                            it.toList()
                        )
                    }
                    state.displaysCollected = state.displayReader.hasPresentationDisplay()
                }
                state.collect()
                pause(2000L) // Collect device state every 2s
            }
        }
    }

    /**
     * Wait for [millis]; a cancellation while waiting is logged instead of rethrown.
     */
    private suspend fun pause(millis: Long) {
        try {
            delay(millis)
        } catch (e: CancellationException) {
            AuthMetadata.callerName()
        }
    }

    /**
     * Register with [lifecycle] so lifecycle callbacks are received.
     */
    private fun observeLifecycle() {
        scope.launch(context) {
            lifecycle.addObserver(this@CollectionCoordinator)
        }
    }

    /**
     * Cancel the collection job and forget it.
     */
    private fun cancelCollecting() {
        job?.cancel()
        job = null
    }

    /**
     * Clear the collected displays and all collection flags.
     */
    fun reset() {
        state.displays = null
        state.displaysCollected = false
        state.primaryCollected = false
        state.secondaryCollected = false
    }

    /**
     * Unregister from [lifecycle] and cancel the collection job. The collected
     * state is kept.
     */
    fun unregister() {
        stopObservingLifecycle()
        cancelCollecting()
    }

    fun collectionStatus(): CollectionStatus =
        CollectionStatus(state.primaryCollected, state.secondaryCollected)

    @VisibleForTesting
    private fun isRunning(): Boolean =
        job?.isActive ?: false

    private fun shouldCollect(): Boolean =
        !(state.displaysCollected && state.primaryCollected && state.secondaryCollected)

    /**
     * Unregister from [lifecycle] so no further lifecycle callbacks are received.
     */
    private fun stopObservingLifecycle() {
        scope.launch(context) {
            lifecycle.removeObserver(this@CollectionCoordinator)
        }
    }

    companion object {
        private val TAG: String = CollectionCoordinator::class.java.simpleName
    }
}
