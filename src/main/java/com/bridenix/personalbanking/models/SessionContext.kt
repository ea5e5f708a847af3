/*
 * What the app knows of the current session for the life of the process: the session keys from
 * login (authKey), the app state (read from FABSharedPref.KEY_APP_STATE), whether the device uses
 * the migrated authentication, the push token, whether the app runs offline, the settings handed to
 * Flutter journeys, the document-scanning retry limits, the statement preference and the IBAN
 * letter last generated.
 */
package com.bridenix.personalbanking.models

import com.bridenix.personalbanking.account.ibanletter.model.response.IbanLetterResponse
import com.bridenix.personalbanking.common.helpers.FABSharedPref

object SessionContext {

    /** The keys of a logged-in session: conversation id, encryption key and IV, MAC key, event counter. */
    class AuthKey {
        var convID: String? = null
        var encKey: String? = null
        var encIV: String? = null
        var macKey: String? = null
        var ec: Long? = null
    }

    /** How often the document scanner may retry, and time out, before the journey gives up. */
    class EfrSdkConfigurations {
        var ocrRetryCount: Int? = null
        var ocrTimeoutCount: Int? = null
    }

    @JvmField
    var authKey: AuthKey? = null

    @JvmField
    var efrSdkConfigurations = EfrSdkConfigurations()

    @JvmField
    var statementPreferenceMode: String? = null

    /** The IBAN letter last generated, which the PDF viewer shows. */
    @JvmField
    var ibanLetterResponse: IbanLetterResponse? = null

    @JvmStatic
    var isOffline: Boolean = false

    // Set by the login flow (in hidden code).
    private var callSignMigrated = false
    private var appSettings: List<Setting>? = null

    private var deviceToken: String? = null

    @JvmStatic
    fun getAuthKey(): AuthKey? = authKey

    /** The saved app state; PUBLIC when none is saved. */
    @JvmStatic
    fun getAppState(): AppState =
        FABSharedPref.getString(FABSharedPref.KEY_APP_STATE).let { saved ->
            AppState.values().firstOrNull { it.name.equals(saved, ignoreCase = true) } ?: AppState.PUBLIC
        }

    @JvmStatic
    fun isCallSignMigrated(): Boolean = callSignMigrated

    @JvmStatic
    fun getDeviceToken(): String? = deviceToken

    @JvmStatic
    fun setDeviceToken(token: String?) {
        deviceToken = token
    }

    @JvmStatic
    fun getAppSettting(): List<Setting>? = appSettings
}
