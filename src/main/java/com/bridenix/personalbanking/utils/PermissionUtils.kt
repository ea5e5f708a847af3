/*
 * The runtime permissions the app asks for, the request code it asks with, and a check that all of
 * a set are granted.
 */
package com.bridenix.personalbanking.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {
    const val PERMISSION_CODE = 1001
    const val LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION

    /** Asked together when the logged-out home opens. */
    @JvmField
    val PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.RECEIVE_SMS,
        Manifest.permission.CALL_PHONE
    )

    @JvmStatic
    fun getReadWritePermissions(): Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
