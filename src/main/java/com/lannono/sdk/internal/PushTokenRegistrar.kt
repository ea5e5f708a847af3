/*
 * Takes a notification-status Boolean and returns SdkCore.registerPushTokenOrComplete for it,
 * leaving the SdkCore to decide what happens.
 */
package com.lannono.sdk.internal

import io.reactivex.Completable

internal class PushTokenRegistrar(private val outer: SdkCore) : Function1<Boolean, Completable> {
    public override fun invoke(notificationStatus: Boolean): Completable {
        return outer.registerPushTokenOrComplete(notificationStatus)
    }
}
