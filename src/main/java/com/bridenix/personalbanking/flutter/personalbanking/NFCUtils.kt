/*
 * The NFC side of the onboarding journeys that read the Emirates ID chip: the states of the
 * device's NFC adapter (those of android.nfc.NfcAdapter) and the listeners the journeys implement
 * to follow them and to receive the chip's data.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import android.nfc.NfcAdapter

class NFCUtils {
    enum class NfcState(val adapterState: Int) {
        OFF(NfcAdapter.STATE_OFF),
        TURNING_ON(NfcAdapter.STATE_TURNING_ON),
        ON(NfcAdapter.STATE_ON),
        TURNING_OFF(NfcAdapter.STATE_TURNING_OFF)
    }

    interface NFCStateListener : com.bridenix.personalbanking.flutter.personalbanking.NFCStateListener

    interface EFRNFCStateListener : com.bridenix.personalbanking.flutter.personalbanking.EFRNFCStateListener
}
