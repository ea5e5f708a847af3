/*
 * Keeps the context, the user's auth metadata and an optional custom receiver class. The companion
 * converts TransactionFromNotificationUseCase results into RequestCompletionBroadcast values.
 */
package com.lannono.sdk.internal

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.lannono.sdk.broadcaster.CallsignBroadcastReceiver
import com.lannono.sdk.broadcaster.RequestCompletionBroadcast

/**
 * Turns request results into [RequestCompletionBroadcast]s.
 *
 * @param context A valid Android context.
 * @param authMetadata The authentication metadata for the user
 */
class RequestBroadcaster(
    val context: Context,
    val authMetadata: AuthMetadata
) {

    /**
     * Custom [CallsignBroadcastReceiver] class, if one is set.
     */
    var receiverClass: Class<out CallsignBroadcastReceiver>? = null

    /**
     * toBroadcast maps Success and Ignored to an empty Success broadcast. It maps Failed to an
     * Error carrying the failure's error and developer message. The when has no else branch, so it
     * compiles only while Result has just these three subtypes.
     */
    companion object {

        /** Log TAG  */
        @JvmField
        val TAG: String = RequestBroadcaster::class.java.simpleName


        /**
         * Returns the broadcast matching [result].
         */
        @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
        @JvmStatic
        fun toBroadcast(result: TransactionFromNotificationUseCase.Result): RequestCompletionBroadcast = when (result) {
            is TransactionFromNotificationUseCase.Result.Success, TransactionFromNotificationUseCase.Result.Ignored -> RequestCompletionBroadcast.Success()
            is TransactionFromNotificationUseCase.Result.Failed -> RequestCompletionBroadcast.Error(result.details.error, result.details.developerMessage)
        }
    }

}
