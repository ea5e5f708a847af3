/*
 * The app's dynamic remote configuration: the value last fetched from the remote-config service,
 * whose data actions map keys to in-app actions. Nothing in the app fetches one (the remote-config
 * service is not served), so the current value stays null and the actions that read it do nothing.
 */
package com.bridenix.personalbanking.selfserviceislamiccc

import com.mwc.personalbanking.remoteconfig.models.ActionConfig

class MBBDynamicRemoteConfig private constructor() {

    private var currentValue: DynamicRemoteConfigValue? = null

    fun getCurrentValue(): DynamicRemoteConfigValue? = currentValue

    /** One fetched configuration: its in-app actions by key. */
    class DynamicRemoteConfigValue(private val dataActions: Map<String, ActionConfig>) {
        fun getDataAction(key: String): ActionConfig? = dataActions[key]
    }

    companion object {
        private val instance = MBBDynamicRemoteConfig()

        @JvmStatic
        fun getDynamicRemoteConfig(): MBBDynamicRemoteConfig = instance
    }
}
