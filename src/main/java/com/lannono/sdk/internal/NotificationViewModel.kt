/*
 * Turns an incoming notification Bundle into transaction details that observers read from
 * resultLiveData. processNotificationBundle hands the bundle to a use case taken from
 * SdkComponents. It chains callbacks that mark the CallsignError instance started and finished,
 * and posts only successful results. An AtomicBoolean keeps the last diagnostics flag so callers
 * can detect changes.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannono.sdk.authentication.domain.usecase.intervention.InterventionHandler
import la.b_2
import java.util.concurrent.atomic.AtomicBoolean

internal class NotificationViewModel(
    val requiredFieldsValidator: RequestConfig,
    val recorder: TouchRecordingState,
    context: Context
) : ViewModel() {

    /**
     * Holds only Success details, set with postValue so a result can arrive from a background
     * thread.
     */
    val resultLiveData = MutableLiveData<TransactionDetails>()
    val behaviorUi: SdkComponents = SdkComponents.getInstance()

    // Obtained through the service locator's indirect call entry point.
    private val error: CallsignError = SdkComponents.dispatch(
        arrayOf<Any?>(behaviorUi),
        -392157638,
        392157652,
        System.identityHashCode(behaviorUi)
    ) as CallsignError
    private val legacyUserId: TransactionFromNotificationUseCase =
        SdkComponents.getInstance().createTransactionFromNotificationUseCase(context)


    fun processNotificationBundle(notification: Bundle?): b_2? {

        val notificationBundle = notification?.getBundle("notification_mode")

        // The nested "notification_mode" bundle only decides whether to process. The whole outer
        // bundle is what processNotification receives, and a null bundle or one without that key
        // yields null.
        return if (notificationBundle != null) {
            b_2.from(legacyUserId.processNotification(notification)
                .doOnSubscribe {
                    error.publishServiceActive()
                }
                .doFinally { error.publishServiceInactive() }.subscribe(::handleNotificationTransactionResult))
        } else {
            null
        }
    }

    private fun handleNotificationTransactionResult(result: TransactionFromNotificationUseCase.Result) {
        // Any other result type is dropped without posting.
        if (result is TransactionFromNotificationUseCase.Result.Success) {
            resultLiveData.postValue(result.details)
        }
    }


    /**
     * Starts false, so the first enabled state counts as a change.
     */
    private val lastFlag = AtomicBoolean(false)
    /**
     * Stores the flag of the given state and returns true if it differs from the previously stored one.
     */
    fun hasChanged(diagnosticsState: ProgressDialogEvent): Boolean {
        // With false stored, an enabled state returns true and stores true; calling again with an
        // enabled state returns false.
        val old = lastFlag.get()
        val mew = diagnosticsState.isShowing

        return if (old != mew) {
            lastFlag.set(mew)
            true
        } else {
            false
        }
    }

    companion object {
        /**
         * True for a non-null handler that is neither a linking handler nor an intervention handler.
         */
        @JvmStatic
        fun isRegularHandler(handler: ResultCallback?): Boolean =
            handler != null && handler !is DynamicLinkCallback && handler !is InterventionHandler
    }
}
