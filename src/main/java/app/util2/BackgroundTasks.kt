/*
 * Moves work between a cached thread pool and the main thread: runInBackground and runAfterDelay
 * do their computing or waiting on the pool and run their callbacks on the main thread through
 * AsyncTask, and scheduleDelayed adds lock-guarded cancellation on top of runAfterDelay.
 */
package app.util2

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import app.task.Cancellation
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.math.max

private val backgroundPool = Executors.newCachedThreadPool()
/**
 * Posts each Runnable to a Handler on the main Looper.
 */
private val mainExecutor: Executor = object : Executor {
    private val mainHandler = Handler(Looper.getMainLooper())
    override fun execute(r: Runnable) {
        mainHandler.post(r)
    }
}

// Runs block after the delay unless cancelled first; a later cancel also cancels what block returned.
fun scheduleDelayed(delayMillis: Long, block: () -> Cancellation): Cancellation {
    val lock = Any()
    var cancelled = false
    var job: Cancellation? = null

    runAfterDelay(delayMillis) {
        synchronized(lock) {
            // Checked under the lock, so a cancel that takes the lock first stops block from ever
            // running.
            if (cancelled) return@synchronized
            job = block()
        }
    }

    return object : Cancellation {
        override fun cancel() {
            val toCancel = synchronized(lock) {
                if (cancelled) null else {
                    cancelled = true
                    job
                }
            }
            // Cancelled outside the lock; a repeat call sees cancelled already set and does
            // nothing.
            toCancel?.cancel()
        }
    }
}

fun runOnMainThread(block: () -> Unit) {
    mainExecutor.execute(block)
}

fun <T : Any?> runInBackground(
    block: () -> T,
    onComplete: (T) -> Unit
) {
    object : AsyncTask<Unit, Unit, T>() {
        override fun doInBackground(vararg params: Unit?): T {
            return block()
        }

        override fun onPostExecute(result: T) {
            onComplete(result)
        }
    }.executeOnExecutor(backgroundPool)
}

fun runAfterDelay(delayMillis: Long, block: () -> Unit) {
    object : AsyncTask<Unit, Unit, Unit>() {
        override fun doInBackground(vararg params: Unit?) {
            // Clamped because Thread.sleep rejects negative values; the pool thread stays held for
            // the whole delay.
            Thread.sleep(max(0L, delayMillis))
        }

        override fun onPostExecute(result: Unit) {
            block()
        }
    }.executeOnExecutor(backgroundPool)
}
