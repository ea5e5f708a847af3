/*
 * Which mobile services the device has: Huawei's (HMS) on a device without Google Play services,
 * or Google's. Push tokens and maps follow that choice.
 */
package com.bridenix.personalbanking.utils

import android.content.Context
import android.content.pm.PackageManager

object GHmsUtils {
    const val PUSH_SERVER_HMS = "HMS"
    const val PUSH_SERVER_FCM = "FCM"

    private const val HMS_CORE_PACKAGE = "com.huawei.hwid"
    private const val GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms"

    @JvmStatic
    fun isHuaweiServiceAvailable(context: Context): Boolean =
        isInstalled(context, HMS_CORE_PACKAGE) && !isInstalled(context, GOOGLE_PLAY_SERVICES_PACKAGE)

    @JvmStatic
    fun getPushServer(context: Context): String =
        if (isHuaweiServiceAvailable(context)) PUSH_SERVER_HMS else PUSH_SERVER_FCM

    private fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
