/*
 * Wraps a CountDownTimer with one-second ticks that saves the time left in millisRemaining, so a
 * start after cancel resumes from what remained; start, cancel and finish each name their caller
 * for AuthMetadata.
 */
package com.lannono.sdk.internal

import android.os.CountDownTimer

class CountdownController(private var millisRemaining: Long) {

    private var timer : CountDownTimer? = null

    private var finishCallback: (() -> Unit)? = null

    fun start(onFinished: () -> Unit) {
        finishCallback = onFinished
        // A second start while running only replaces finishCallback; the running timer's onFinish
        // still calls the lambda from the start that created it.
        if (timer == null) {
            timer = object : CountDownTimer(millisRemaining, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    millisRemaining = millisUntilFinished
                }

                override fun onFinish() {
                    timer = null
                    onFinished()
                    AuthMetadata.callerName()
                }
            }

            timer?.start()
            AuthMetadata.callerName()
        }
    }

    fun cancel() {
        // The stored callback runs even though the timer never finished, and clearing timer lets
        // the next start build a new one.
        finishCallback?.invoke()
        timer?.cancel()
        timer = null
        AuthMetadata.callerName()
    }

    val metadata = SdkComponents.getInstance().getAuthMetadata()

}
