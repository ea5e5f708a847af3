/*
 * Holds what a chip read shares, namely the connected reader, the last public data read and a
 * coroutine scope, and provides the common error path.
 */
package nfc.chip

import ae.emiratesid.idcard.toolkit.CardReader
import ae.emiratesid.idcard.toolkit.datamodel.CardPublicData
import android.util.Log
import com.fenvabex.mnr.NFCReaderSDK
import com.fenvabex.mnr.enums.MNRFeedbackStatus
import logging.LogConfig
import kotlinx.coroutines.CoroutineScope

class NfcReaderState {
    var cardReader: CardReader? = null
    var publicData: CardPublicData? = null
    var scope: CoroutineScope? = null

    /**
     * Logs when logging is enabled, then sends the message to the client as ERROR.
     */
    fun reportError(message: String) {
        if (LogConfig.enabled) {
            Log.d(
                "[ ${Exception().stackTrace[2].className}: MNR-LOG] ",
                "[${Exception().stackTrace[2].methodName}] invoked"
            )
        }
        NFCReaderSDK.notifyClient(MNRFeedbackStatus.ERROR, message)
    }
}
