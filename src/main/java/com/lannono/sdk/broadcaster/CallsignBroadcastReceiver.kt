/*
 * Takes the "data" extra from a received intent and, if it is a RequestCompletionBroadcast, passes
 * it to the subclass's onBroadcastReceived; anything else is only logged.
 */
package com.lannono.sdk.broadcaster

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.lannono.sdk.internal.AuthMetadata
import com.lannono.sdk.internal.SdkComponents

abstract class CallsignBroadcastReceiver : BroadcastReceiver() {

    private val logger: AuthMetadata = SdkComponents.getInstance().authMetadata

    override fun onReceive(context: Context, intent: Intent) {
        // With no extras bundle this yields null, which fails the type check below and takes the
        // logging branch.
        val data = intent.extras?.get("data")
        if (data is RequestCompletionBroadcast) {

            onBroadcastReceived(context, data)

        } else {
            // The intent carried no completion payload
            logger.reportCall("broadcast", AuthMetadata.callerName())
        }
    }

    abstract fun onBroadcastReceived(context: Context, requestCompletionBroadcast: RequestCompletionBroadcast)
}
