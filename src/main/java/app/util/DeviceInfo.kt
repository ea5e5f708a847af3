/*
 * Exposes Build fields as strings read on each access; null fields become empty strings, except
 * display, which is returned unchanged.
 */
package app.util

import android.os.Build

object DeviceInfo {

    @JvmStatic val brand get() = Build.BRAND ?: ""
    @JvmStatic val manufacturer get() = Build.MANUFACTURER ?: ""
    @JvmStatic val model get() = Build.MODEL ?: ""
    @JvmStatic val device get() = Build.DEVICE ?: ""
    @JvmStatic val display: String get() = Build.DISPLAY
    @JvmStatic val sdkVersion get() = Build.VERSION.SDK_INT.toString()
}
