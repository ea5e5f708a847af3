/*
 * Turns a notification's extras into a Result and broadcasts it to an optional target.
 * processNotification builds a Single from lambdas that read the transaction id from the bundle,
 * pass it to the SDK controller's processRequest, map the outcome to Result.Ignored, turn a thrown error into
 * Result.Failed through toResult, hand the Result to sendBroadcastFromNotification and finally
 * call finish on the finisher. The event bus and finisher are fetched from the SdkComponents
 * singleton once, when the use case is constructed.
 */
package com.lannono.sdk.internal

import android.content.Intent
import android.os.Bundle
import com.lannono.sdk.CallsignException
import com.lannono.sdk.common.domain.bus.ErrorEvent
import ia.o_2 as Single

class TransactionFromNotificationUseCase private constructor(
    private val target: RequestBroadcaster?,
    private val pinStore: SdkCore = SdkCore.getInstance()
) {

    constructor(target: RequestBroadcaster?) : this(target, SdkCore.getInstance())

    private val eventBus = SdkComponents.getInstance().getOrgDisplayName()

    // Obtained through the component's indirect dispatch
    private val finisher: CallsignError = arrayOfNulls<Any>(1).let { args ->
        args[0] = SdkComponents.getInstance()
        SdkComponents.dispatch(args, -392157638, 392157652, System.identityHashCode(args[0])) as CallsignError
    }

    sealed class Result {
        object Ignored : Result()
        class Failed(val details: com.lannono.sdk.internal.ErrorEvent) : Result()
        class Success(val details: TransactionDetails) : Result()
    }

    /**
     * A null bundle, a missing "cs_transaction_id" key or a blank value all throw
     * IllegalStateException; the id parameter is never read.
     */
    private fun requireTransactionId(bundle: Bundle?, id: TransactionFromNotificationUseCase): String {
        val transactionId = bundle?.getString("cs_transaction_id")
        when {
            transactionId.isNullOrBlank() -> {
                throw IllegalStateException("Activity started with Notification bundle but didn't contain Transaction ID")
            }
            else -> {
                return transactionId
            }
        }
    }

    /**
     * A CallsignException keeps its own error code and message, while any other throwable becomes
     * NOTIFICATION_ERROR with its toString() as the message.
     */
    private fun toResult(e: Throwable): Result {
        val details = when (e) {
            is CallsignException -> ErrorEvent.create(e.errorCode, e.message)
            else -> ErrorEvent.create(com.lannono.sdk.CallsignError.NOTIFICATION_ERROR, e.toString())
        }
        // These values are read but not used
        eventBus
        RequestBroadcaster.TAG
        details.error
        details.developerMessage
        return Result.Failed(details)
    }

    fun processNotification(bundle: Bundle?): Single<Result> {
        return Single.from(Single.q { requireTransactionId(bundle, this) }
            .p { id -> pinStore.processRequest(id) }
            .toSingle<Result> { Result.Ignored }
            .onErrorReturn { error -> toResult(error) }
            .doOnSuccess { sendBroadcastFromNotification(it) }
            .doFinally { finisher.finish() })
    }

    /**
     * Does nothing when target or its receiverClass is null; otherwise the Result, converted by
     * RequestBroadcaster.toBroadcast, goes out as the "data" extra of an Intent built from the
     * target's context and its action.
     */
    fun sendBroadcastFromNotification(data: Result) {
        target?.run {
            receiverClass?.run {
                val eventData = RequestBroadcaster.toBroadcast(data)
                val eventIntent = Intent(context, this)
                eventIntent.putExtra("data", eventData)
                context.sendBroadcast(eventIntent)
            } ?: RequestBroadcaster.TAG
        } ?: RequestBroadcaster.TAG
    }
}
