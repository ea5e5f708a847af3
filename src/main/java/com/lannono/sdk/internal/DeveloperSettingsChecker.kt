/*
 * Reports the check as required whenever the device's developer-options setting is non-zero. A
 * missing setting reads as 0, which gives false.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.provider.Settings

internal class DeveloperSettingsChecker : PermissionChecker {
    override fun isGranted(context: Context): Boolean {

        return 0 != Settings.Secure.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0)
    }

    companion object
}
