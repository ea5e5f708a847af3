/*
 * How a chip read ended, as the NFC reader reports it to its client.
 */
package com.fenvabex.mnr.enums

import androidx.annotation.Keep

@Keep
enum class MNRFeedbackStatus {
    COMPLETE, ERROR, INVALID_BAC_PARAMS, ACCESS_DENIED, CARD_REMOVED, UNKNOWN_CARD
}
