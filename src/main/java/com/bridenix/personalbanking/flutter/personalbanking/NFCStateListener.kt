/*
 * Receives NFC state changes only; it delivers no chip data.
 */
package com.bridenix.personalbanking.flutter.personalbanking

interface NFCStateListener {
    fun updateNFCState(nfcState: NFCUtils.NfcState)
}
