/*
 * Registers the device's push token (SessionContext's device token) with the bank's back end,
 * naming the push server (GHmsUtils.PUSH_SERVER_FCM or PUSH_SERVER_HMS) that issued it.
 */
package com.bridenix.personalbanking.stores

import com.bridenix.personalbanking.common.helpers.PbLogger
import com.bridenix.personalbanking.models.SessionContext

class PushApiStore {

    fun updatePushToken(pushServer: String) {
        val token = SessionContext.getDeviceToken() ?: return
        ApiClient.call(
            ApiClient.getApi().updatePushToken(mapOf("pushServer" to pushServer, "token" to token)),
            { PbLogger.d("PushApiStore", "push token registered") },
            { info -> PbLogger.e("PushApiStore", info.message) }
        )
    }
}
