/*
 * Lets a caller ask an implementer for the current NFC Intent, which may be null.
 */
package com.bridenix.personalbanking.baseislamiconboarding.nfcreader

import android.content.Intent

interface NFCIntentListener {
    fun getNFCIntent(): Intent?
}
