/*
 * Holds the process-wide Toolkit and at most one CardReader for the NFC card session. connect
 * needs a toolkit set by ToolkitInitializer. It closes any connected reader, puts the toolkit in
 * NFC mode for the tag, opens the first listed reader and stores it. disconnect closes that
 * reader. setAuthenticationParameters applies card access data only to a connected reader. The
 * expected order is initialize, connect, then setAuthenticationParameters before reading.
 */
package eida

import ae.emiratesid.idcard.toolkit.CardReader
import ae.emiratesid.idcard.toolkit.Toolkit
import ae.emiratesid.idcard.toolkit.ToolkitException
import android.nfc.Tag
import android.util.Log
import logging.LogConfig

// ==================== Simple Card Reader Manager ====================
object CardReaderManager {
    /**
     * Set by a successful connect and cleared on a failed one; disconnect closes the reader but
     * keeps the reference.
     */
    var reader: CardReader? = null
    var toolkit : Toolkit? = null

    @Throws(ToolkitException::class)
    fun connect(tag: Tag?) : CardReader? {
        LogConfig.debug("invoked")
        if (toolkit == null) {
            throw ToolkitException("initToolkitConnection-> toolkit is not initialized!")
        }
        try {
            if(reader?.isConnected == true){
                disconnect()
            }
            // Connect to card
            toolkit!!.setNfcMode(tag)
            val readers = toolkit!!.listReaders()
            // With no readers there is nothing to open, so this returns null.
            if(readers.isNullOrEmpty()){
                LogConfig.info("initToolkitConnection-> No reader are founded")
                return null
            }
            // Only the first listed reader is used; with two readers, readers[0] is opened and the
            // other is ignored.
            val currentReader = CardReader(readers[0].name)
            reader = currentReader
            currentReader.connect()
            return reader
        } catch (e: ToolkitException) {
            val errorMsg = "initToolkitConnection-> ToolkitException:failed to connect with card reader! Error=${e.message}"
            Log.e(
                "[ " + Exception().stackTrace[2].className + ": MNR-LOG] ",
                "[" + Exception().stackTrace[2].methodName + "] " + errorMsg
            )
            // Cleared so later calls never see a reader whose connect failed; the exception is
            // still rethrown to the caller.
            reader = null
            throw e
        } catch (e: Exception) {
            val errorMsg = "initToolkitConnection-> failed to connect with card reader! Error=${e.message}"
            Log.e(
                "[ " + Exception().stackTrace[2].className + ": MNR-LOG] ",
                "[" + Exception().stackTrace[2].methodName + "] " + errorMsg
            )
            reader = null
            throw e
        }
    }

    fun disconnect() {
        LogConfig.debug("invoked")
        // No stored reader means nothing to close, and the closing log line is skipped too.
        val currentReader = reader ?: return

        try {
            try {
                if (currentReader.isConnected) {
                    currentReader.disconnect()
                }
            } catch (e: ToolkitException) {
                // A failed disconnect is logged and swallowed, so the closing log line below still
                // runs.
                LogConfig.info("closeToolkitConnection-> ToolkitException:failed to disconnect card reader! Error=${e.message}")
            }
        } catch (e: Throwable) {
            Log.e(
                "[ " + Exception().stackTrace[2].className + ": MNR-LOG] ",
                "[" + Exception().stackTrace[2].methodName + "] closeToolkitConnection-> toolkit connection closed"
            )
            // Any other Throwable is logged and rethrown, so the final log line is reached only
            // when no error escaped.
            throw e
        }
        LogConfig.info("closeToolkitConnection-> toolkit connection closed")
    }

    @Throws(ToolkitException::class)
    fun setAuthenticationParameters(
        clientId: String?,
        cardAccessNumber: String?,
        expiryDate: String?
    ) {
        if (LogConfig.isDebugEnabled) {
            Log.d(
                "[ " + Exception().stackTrace[2].className + ": MNR-LOG] ",
                "[" + Exception().stackTrace[2].methodName + "] invoked"
            )
        }
        val currentReader = reader
        // When the reader is missing or not connected, the parameters are silently dropped rather
        // than raising an error.
        if (currentReader !=  null && currentReader.isConnected) {
            currentReader.setNfcAuthenticationParameters(clientId, cardAccessNumber, expiryDate)
        }
    }
}
