/*
 * Follows a scan: the page expected next, each captured page and the scanner's feedback text.
 */
package com.fenvabex.mdr.handler

import android.graphics.Bitmap
import androidx.annotation.Keep
import com.fenvabex.mdr.enums.DocumentType

@Keep
interface DocumentScanStateListener {
    fun onStateChange(documentType: DocumentType, pageIndex: Int)
    fun onImageCaptured(image: Bitmap, documentType: DocumentType, pageIndex: Int)
    fun feedbackMessage(message: String)
}
