/*
 * Checks what DocumentReaderSDK does after an initialisation whose licence data it refuses: the
 * handler hears false once, the reader is not ready and it has no version. A passport scan then
 * started on the application context ends through the completion handler with ERROR. One results
 * list records the initialisation and completion in the order they happened.
 */
package com.fenvabex.mdr

import android.graphics.Bitmap
import org.robolectric.RuntimeEnvironment
import com.fenvabex.mdr.data.model.MDRLicenseConfig
import com.fenvabex.mdr.enums.DocumentType
import com.fenvabex.mdr.enums.FeedbackStatus
import com.fenvabex.mdr.handler.DocumentReaderCompletionHandler
import com.fenvabex.mdr.handler.DocumentScanStateListener
import com.fenvabex.mdr.handler.MDRInitializationHandler
import com.fenvabex.mdr.scanner.MDRScannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DocumentReaderSDKTest {

    @Test
    fun refusedLicenceLeavesTheReaderUnreadyAndAScanEndsWithError() {
        val context = RuntimeEnvironment.getApplication()
        val results = mutableListOf<String>()
        DocumentReaderSDK.initializeDocumentReader(context, MDRLicenseConfig("data"), object : MDRInitializationHandler {
            override fun onInitialisationCompleted(isSuccess: Boolean, message: String) {
                results += "$isSuccess"
            }
        })
        // Nothing is idled after the call, so the handler must already have run by the time
        // initializeDocumentReader returns.
        assertEquals(listOf("false"), results)
        assertFalse(DocumentReaderSDK.getDocumentReaderIsReady())
        assertNull(DocumentReaderSDK.version)

        DocumentReaderSDK.setMdrScannerView(MDRScannerView(context))
        DocumentReaderSDK.showDocumentReader(context, DocumentType.PASSPORT,
            documentScanStateListener = object : DocumentScanStateListener {
                override fun onStateChange(documentType: DocumentType, pageIndex: Int) {}
                override fun onImageCaptured(image: Bitmap, documentType: DocumentType, pageIndex: Int) {}
                override fun feedbackMessage(message: String) {}
            },
            documentReaderCompletionHandler = object : DocumentReaderCompletionHandler {
                override fun onCompleted(status: FeedbackStatus, mdrOutput: MDROutput?, message: String) {
                    results += "$status"
                }
            })
        // The ERROR completion arrives during showDocumentReader itself, with no looper idled. It
        // is the only entry added after the initialisation result; the state listener's callbacks
        // record nothing.
        assertEquals(listOf("false", "ERROR"), results)
    }
}
