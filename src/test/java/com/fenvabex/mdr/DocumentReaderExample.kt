/*
 * Gives a runnable sequence of DocumentReaderSDK calls on a plain FragmentActivity built through
 * Robolectric. Every callback is printed rather than asserted, so the output shows what each step
 * yields when the licence is not accepted.
 */
package com.fenvabex.mdr

import android.graphics.Bitmap
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.fenvabex.mdr.data.model.MDRLicenseConfig
import com.fenvabex.mdr.enums.DocumentType
import com.fenvabex.mdr.enums.FeedbackStatus
import com.fenvabex.mdr.handler.DocumentReaderCompletionHandler
import com.fenvabex.mdr.handler.DocumentScanStateListener
import com.fenvabex.mdr.handler.MDRInitializationHandler
import com.fenvabex.mdr.scanner.MDRScannerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The document reader as a host app drives it: initialise it with a licence configuration (the
 * licence check refuses it), set the scanner view, ask for an ID card scan, which ends at once
 * with ERROR because the reader is not initialised, then go and close. Prints each callback.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentReaderExample {

    @Test
    fun initialiseAndStopAtTheLicenceCheck() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Logging is switched on before initialisation so that output from the licence check
        // itself is included.
        DocumentReaderSDK.setSDKEnableLogs(true)
        DocumentReaderSDK.initializeDocumentReader(activity, MDRLicenseConfig("example-licence-data"),
            object : MDRInitializationHandler {
                override fun onInitialisationCompleted(isSuccess: Boolean, message: String) =
                    println("initialisation: success=$isSuccess, \"$message\"")
            })
        // Read straight after initialisation. With the licence refused, DocumentReaderSDKTest
        // asserts that ready is false and the version is null.
        println("ready: ${DocumentReaderSDK.getDocumentReaderIsReady()}, version: ${DocumentReaderSDK.version}")

        val scannerView = MDRScannerView(activity)
        // The scanner view is put into the activity's content before being handed to the SDK, so
        // it is attached to a window when the scan is requested.
        activity.setContentView(scannerView)
        DocumentReaderSDK.setMdrScannerView(scannerView)
        // Named arguments choose the listener and completion handler. A scan started while the
        // reader is not ready completes with ERROR, which DocumentReaderSDKTest asserts for a
        // passport.
        DocumentReaderSDK.showDocumentReader(activity, DocumentType.ID_CARD,
            documentScanStateListener = object : DocumentScanStateListener {
                override fun onStateChange(documentType: DocumentType, pageIndex: Int) = println("state: $documentType page $pageIndex")
                override fun onImageCaptured(image: Bitmap, documentType: DocumentType, pageIndex: Int) = println("captured page $pageIndex")
                override fun feedbackMessage(message: String) = println("feedback: $message")
            },
            documentReaderCompletionHandler = object : DocumentReaderCompletionHandler {
                override fun onCompleted(status: FeedbackStatus, mdrOutput: MDROutput?, message: String) =
                    println("completed: $status, output=$mdrOutput, \"$message\"")
            })
        DocumentReaderSDK.go()
        DocumentReaderSDK.closeDocumentReader()
        // Runs anything that closing posted to the main looper before the overlay view is printed.
        shadowOf(Looper.getMainLooper()).idle()
        println("scanner overlay: ${DocumentReaderSDK.getScannerOverlayView()}")
    }
}
