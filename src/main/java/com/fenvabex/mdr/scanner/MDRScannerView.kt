/*
 * The host app's view for the document scanner: startDocumentScan puts a ScannerFragment into it
 * through the hosting activity's fragment manager, go resumes scanning, capture takes a manual
 * shot and removeView takes the scanner out again. overlayView is the scanner's overlay, null
 * while no scan is shown.
 */
package com.fenvabex.mdr.scanner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity

@Keep
class MDRScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var scannerFragment: ScannerFragment? = null

    init {
        if (id == View.NO_ID) id = View.generateViewId()
    }

    val overlayView: ViewGroup?
        get() = scannerFragment?.takeIf { it.view != null }?.getOverlayView()

    fun startDocumentScan() {
        val fragment = ScannerFragment()
        scannerFragment = fragment
        (context as FragmentActivity).supportFragmentManager.beginTransaction()
            .replace(id, fragment)
            .commitAllowingStateLoss()
    }

    fun go() {
        scannerFragment?.resumeScanning()
    }

    fun capture() {
        scannerFragment?.captureDocument()
    }

    fun removeView() {
        val fragment = scannerFragment ?: return
        scannerFragment = null
        post {
            if (fragment.isAdded) {
                fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
        }
    }
}
