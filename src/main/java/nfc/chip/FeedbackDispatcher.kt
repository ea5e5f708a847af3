/*
 * Translates a passport read result into the matching NFCReaderSDK client notification. As a
 * function object, it can be passed wherever a (PassportCallback) -> Unit is expected.
 */
package nfc.chip

import com.fenvabex.mnr.DocumentChipData
import com.fenvabex.mnr.NFCReaderSDK
import com.fenvabex.mnr.enums.MNRFeedbackStatus
import passport.PassportCallback

object FeedbackDispatcher : (PassportCallback) -> Unit {
    override fun invoke(it: PassportCallback) {
        when (it.status) {
            PassportCallback.Status.SUCCESS -> {
                // A successful result with null data sends no notification at all.
                val chipData = it.data as DocumentChipData.PassportChipData?
                if (chipData != null) {
                    NFCReaderSDK.notifyClient2(MNRFeedbackStatus.COMPLETE, chipData, "success")
                }
            }

            // Every non-success branch uses message!!, so a result without a message throws
            // instead of notifying the client.
            PassportCallback.Status.INVALID_BAC_PARAMS -> NFCReaderSDK.notifyClient(
                MNRFeedbackStatus.INVALID_BAC_PARAMS,
                it.message!!
            )

            PassportCallback.Status.ACCESS_DENIED -> NFCReaderSDK.notifyClient(
                MNRFeedbackStatus.ACCESS_DENIED,
                it.message!!
            )

            PassportCallback.Status.CARD_REMOVED -> NFCReaderSDK.notifyClient(
                MNRFeedbackStatus.CARD_REMOVED,
                it.message!!
            )

            PassportCallback.Status.UNKNOWN_CARD -> NFCReaderSDK.notifyClient(
                MNRFeedbackStatus.UNKNOWN_CARD,
                it.message!!
            )

            else -> NFCReaderSDK.notifyClient(MNRFeedbackStatus.ERROR, it.message!!)
        }
    }
}
