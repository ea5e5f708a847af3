/*
 * Receives the outcome of DocumentReaderSDK.initializeDocumentReader: success and its message.
 */
package com.fenvabex.mdr.handler

import androidx.annotation.Keep

@Keep
interface MDRInitializationHandler {
    fun onInitialisationCompleted(isSuccess: Boolean, message: String)
}
