/*
 * Keeps the PIN screen's logic apart from its views (PinFragment): digits typed on the keypad go
 * into the PinProcessor; once it is full they are copied into an OtpBuffer and, after the screen's
 * PIN flow has reported the event, handed to the authenticator's onAuthStateReady. cancel stops a
 * pending submission and empties the input. As a lifecycle observer it is cancelled when the
 * screen is destroyed.
 */
package com.lannono.sdk.internal

import android.content.DialogInterface
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker
import com.lannono.sdk.authentication.domain.usecase.pin.BasePinAuthenticator
import com.lannono.sdk.authentication.ui.common.presentation.HideButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

internal class PinController(
    @JvmField val callbacks: Callbacks,
    private val authenticator: BasePinAuthenticator,
    @JvmField val behaviorTracker: BehaviorTracker,
    configuration: UiConfiguration,
    @JvmField val pinProcessor: PinProcessor
) : DefaultLifecycleObserver {

    interface Callbacks {
        fun isPinFlow(): Boolean
        suspend fun runPinFlow(onComplete: () -> Unit)
        fun showConfirmationDialog(listener: DialogInterface.OnClickListener)
        fun authenticationCancelled()
    }

    /** How the screen is shown; UiConfiguration carries clearInput, the rest keep their defaults. */
    class Settings(
        @JvmField val clearInput: Boolean,
        @JvmField val enabled: Boolean = true,
        @JvmField val hiddenButtons: List<HideButton> = emptyList(),
        @JvmField val keypadMode: Boolean = false,
        @JvmField val showLabel: Boolean = true,
        @JvmField val title: Int = 0,
        @JvmField val subtitle: Int = 0
    )

    @JvmField val settings = Settings(clearInput = configuration.clearInput)

    /** The digits typed so far. */
    @JvmField val pinInput: PinProcessor = pinProcessor

    @JvmField var helper: PinViewHelper? = null

    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    private var submission: Job? = null

    fun onDigit(digit: Int) {
        if (submission?.isActive == true) {
            return
        }
        pinProcessor.addDigit(digit)
        if (pinProcessor.isComplete()) {
            val authState = IntArrayDeque(pinProcessor.getPinSize())
            for (index in 0 until pinProcessor.getPinSize()) {
                authState.add(pinProcessor.getDigitAt(index))
            }
            submission = scope.launch {
                callbacks.runPinFlow {}
                authenticator.onAuthStateReady(authState, false)
            }
        }
    }

    fun cancel() {
        job.cancelChildren()
        submission = null
        if (!pinProcessor.isEmpty()) {
            pinProcessor.reset()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cancel()
    }
}
