/*
 * Lets a holder hand over its NFC Intent, or null when absent.
 */
package com.bridenix.personalbanking.applyfornin.views

import android.content.Intent

interface NFCIntentListener {
    fun getNFCIntent(): Intent?
}
