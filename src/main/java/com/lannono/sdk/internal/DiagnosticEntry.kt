/*
 * Records one diagnostic event as a numeric code with optional info and logs, stamped at
 * construction with the current UTC time to the millisecond. toString serializes it with Gson
 * through a DiagnosticPayload, turning a null info into an empty string. The companion keeps the
 * named code values and builds the SDK info entry, code 1000, from the SdkContext's configuration
 * and service-discovery details.
 */
package com.lannono.sdk.internal

import com.google.gson.annotations.SerializedName
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

internal class DiagnosticEntry @JvmOverloads constructor(
    @SerializedName("c")
    var code: Int,

    @SerializedName("i")
    var info: String? = null,

    @SerializedName("clogs")
    var logs: String? = null
) {

    /**
     * Set only in init, so it records when the entry was created, not when it is later serialized.
     */
    @SerializedName("t")
    private var timestamp: String

    init {
        // The pattern yields zero-padded year-month-day hour:minute:second.millisecond.
        // Locale.ENGLISH keeps the formatted text independent of the device's language settings.
        val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH)
        // Without this the stamp would follow the device's default zone, and entries from devices
        // in different zones would not line up.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        timestamp = dateFormat.format(Calendar.getInstance().time)
    }

    /**
     * A new Gson is built on every call, and the JSON comes from DiagnosticPayload rather than
     * this object, so DiagnosticPayload's mapping decides the output keys. For example,
     * DiagnosticEntry(6021) yields info "" rather than null, while a null logs reaches Gson as
     * null, which default Gson leaves out.
     */
    override fun toString(): String {
        return Gson().toJson(
            DiagnosticPayload(
                timestamp = timestamp,
                code = code,
                info = info ?: "",
                logs=logs
            )
        )
    }

    companion object {
        /**
         * Private mutable code values read by name inside this class. createSdkInfoEntry uses
         * ERROR_INFO (1000), while ActivationResultHandler passes 6021 as a literal, which equals
         * ERROR_ACCOUNT_ACTIVATION.
         */
        private var ERROR_INIT_VALIDATION = 1011
        private var ERROR_AUTH_INVALID_PARAMS = 4003
        private var ERROR_AUTHENTICATOR_MECHANISM = 7000
        private var ERROR_AUTH_MECHANISM_AUTH = 6010
        private var ERROR_AUTH_FACTOR_MECHANISM_AUTH = 6001
        private var ERROR_AUTHENTICATOR_FACTOR_MODE = 7005
        private var CODE_7016 = 7016
        /**
         * Read by init for every new entry, so changing it changes the timestamp format of all
         * entries created afterwards.
         */
        private var DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS"
        private var ERROR_INIT_KEYSTORE_SAVE = 1021
        private var ERROR_INIT_KEYSTORE_GEN = 1035
        private var ERROR_INIT_ENCRYPTION = 1020
        private var ERROR_INIT_CALLSIGN_DISCOVERY = 1050
        private var CODE_100 = 100
        private var ERROR_INIT = 1001
        private var CODE_1010 = 1010
        private var ERROR_AUTHENTICATOR_DEVICE_INSTANCE_ID = 7009
        private var ERROR_REQUIREMENTS_HANDLE = 3000
        private var ERROR_INIT_REQUEST = 1062
        private var ERROR_FAILURE = 6020
        private var ERROR_AUTHENTICATOR_STATUS = 7008
        private var ERROR_AUTHENTICATOR_BUILDER = 7013
        private var ERROR_AUTHENTICATOR_BIND_INTERNAL_ID = 7012
        private var CODE_7002 = 7002
        private var ERROR_DATA_COLLECTOR_IG_INSTANCE = 8002
        private var CODE_7017 = 7017
        private var CODE_7018 = 7018
        private var ERROR_AUTHENTICATOR_BIND_CHANNEL = 7011
        private var ERROR_AUTHENTICATOR_FACTOR_TYPE = 7004
        private var CODE_2003 = 2003
        private var CODE_5001 = 5001
        private var ERROR_AUTHENTICATOR_DELIVERY_MODE = 7014
        private var ERROR_DATA_COLLECTOR_LOST_BINDING = 8001
        private var ERROR_AUTHENTICATOR_DISPLAY_NAME = 7001
        private var ERROR_ACCOUNT_ACTIVATION = 6021
        private var ERROR_AUTHENTICATOR_PREFERENCE = 7003
        private var ERROR_AUTHENTICATOR_CHANNEL = 7010
        private var ERROR_INIT_TENANT = 1051
        private var ERROR_INIT_RESTART = 1064
        private var ERROR_INIT_CLOCK_SKEW = 1061
        private var CODE_2004 = 2004
        private var ERROR_MECHANISM_AUTHENTICATE = 6000
        private var ERROR_USER = 1030
        private var ERROR_AUTHENTICATOR_DATA_COLLECTOR = 7015
        private var ERROR_INFO = 1000
        private var ERROR_AUTHENTICATOR_STRENGTH = 7007
        private var ERROR_AUTH_INVALID_HANDLE = 4000
        private var ERROR_AUTH_REGISTER = 4002
        private var ERROR_AUTHENTICATOR_ATTRIBUTES = 7006
        private var ERROR_INSTANCE = 1063
        private var ERROR_AUTH_AUTHENTICATE = 4001
        private var ERROR_TRANSACTION_REGISTER = 5000
        private var ERROR_AUTH_PIN = 4004
        private var ERROR_INIT_EXISTING_INSTANCE = 1070
        private var ERROR_INIT_VERSION = 1012
        private var ERROR_INIT_KEYSTORE_KEY = 1022
        private var CODE_8013 = 8013
        private var CODE_8017 = 8017
        private var CODE_8004 = 8004
        private var CODE_8006 = 8006
        private var CODE_8014 = 8014
        private var CODE_8009 = 8009
        private var CODE_8003 = 8003
        private var CODE_8011 = 8011
        private var CODE_8012 = 8012
        private var CODE_8005 = 8005
        private var CODE_8015 = 8015
        private var CODE_8010 = 8010
        private var CODE_8008 = 8008
        private var CODE_8016 = 8016
        private var CODE_8007 = 8007
        private var ERROR_INIT_CONFIG = 1002

        /**
         * Builds a code-1000 entry whose info joins a fixed SDK build string with organization ID,
         * SDK key, gateway endpoint, service-discovery gateway URL and SDN. A null configuration
         * prints "null" for its three fields instead of failing, whereas discovery and its gateway
         * are read directly without null checks.
         */
        internal fun createSdkInfoEntry(context: DiscoveryDescription) : DiagnosticEntry {
            val config = context.configuration
            val discovery = context.serviceConfig
            return DiagnosticEntry(
                ERROR_INFO,
                "SDK: 5.26.3.1914689156.4ce7e165, " +
                        "Org ID: ${config?.organizationId}, " +
                        "SDK key: ${config?.sdkKey}, " +
                        "Gateway URL: ${config?.endpoint}, " +
                        "Service Discovery gateway URL: ${discovery.domainInfo.baseUrl}, "  +
                        "SDN: ${discovery.sdn}")
        }
    }
}
