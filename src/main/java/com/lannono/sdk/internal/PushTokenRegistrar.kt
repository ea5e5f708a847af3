/*
 * Takes a notification-status Boolean and returns SdkCore's push-token step for it (its lambda$made$49,
 * the one setPushNotificationToken runs), leaving the SdkCore to decide what happens.
 */
package com.lannono.sdk.internal

import io.reactivex.Completable

internal class PushTokenRegistrar(private val outer: SdkCore) : Function1<Boolean, Completable> {
    public override fun invoke(notificationStatus: Boolean): Completable {
        return Completable.wrap(SdkCore.`lambda$made$49`(outer, notificationStatus))
    }
}
