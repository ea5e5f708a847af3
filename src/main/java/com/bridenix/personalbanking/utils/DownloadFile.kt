/*
 * Downloads a file (a PDF to show) on a background thread and hands its bytes to the listener on
 * the main thread; a failed download hands on null.
 */
package com.bridenix.personalbanking.utils

import android.os.Handler
import android.os.Looper
import com.bridenix.personalbanking.common.helpers.PbLogger
import java.io.IOException
import java.net.URL

class DownloadFile(private val listener: DownloadFileListener) {

    interface DownloadFileListener {
        fun onDownloadStarted()
        fun onDownloadFinished(bytes: ByteArray?)
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    fun download(url: String) {
        listener.onDownloadStarted()
        Thread {
            val bytes = try {
                URL(url).openStream().use { it.readBytes() }
            } catch (e: IOException) {
                PbLogger.e("DownloadFile", "Download failed: " + e.message)
                null
            }
            mainHandler.post { listener.onDownloadFinished(bytes) }
        }.start()
    }
}
