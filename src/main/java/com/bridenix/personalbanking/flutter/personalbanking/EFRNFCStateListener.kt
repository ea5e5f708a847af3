/*
 * Callback for NFC reads: reports each state change and delivers Emirates chip data on success.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import com.fenvabex.mnr.DocumentChipData

interface EFRNFCStateListener {
    fun updateNFCState(nfcState: NFCUtils.NfcState)
    fun onNFCSuccessData(eidaCardData: DocumentChipData.EmiratesChipData)
}
