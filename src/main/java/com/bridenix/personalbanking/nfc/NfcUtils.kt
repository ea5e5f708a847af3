/*
 * Whether this device can read an NFC chip (an Emirates ID card): it has an NFC adapter, and NFC
 * is switched on in its settings.
 */
package com.bridenix.personalbanking.nfc

import android.content.Context
import android.nfc.NfcAdapter

object NfcUtils {

    /** True when the device has an NFC adapter. */
    @JvmStatic
    fun isNfcAvailable(context: Context): Boolean = NfcAdapter.getDefaultAdapter(context) != null

    /** True when the device has an NFC adapter and NFC is switched on. */
    @JvmStatic
    fun isNfcEnabled(context: Context): Boolean = NfcAdapter.getDefaultAdapter(context)?.isEnabled == true
}
