/*
 * What a screen hands on to the Emirates ID chip read: the NFC tag it last discovered.
 */
package com.bridenix.personalbanking.nfc

import android.nfc.Tag

object NfcReadParameters {
    @JvmStatic
    var nfcTag: Tag? = null
}
