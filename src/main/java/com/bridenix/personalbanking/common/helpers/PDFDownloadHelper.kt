/*
 * Downloads a PDF the screen links to (a claim form, policy terms) into the Downloads folder through
 * the system's download manager, once the storage permissions are granted; otherwise it asks for
 * them with the screen's request code, and the screen calls again when they are granted.
 */
package com.bridenix.personalbanking.common.helpers

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.app.ActivityCompat
import com.bridenix.personalbanking.utils.PermissionUtils

object PDFDownloadHelper {
    @JvmStatic
    fun checkPermissionAndDownloadPDF(url: String?, activity: Activity, requestCode: Int) {
        val permissions = PermissionUtils.getReadWritePermissions()
        if (!PermissionUtils.hasPermissions(activity, *permissions)) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
            return
        }
        if (url.isNullOrEmpty()) return
        val uri = Uri.parse(url)
        val fileName = uri.lastPathSegment ?: "document.pdf"
        val request = DownloadManager.Request(uri)
            .setTitle(fileName)
            .setMimeType("application/pdf")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        (activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}
