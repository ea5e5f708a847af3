/*
 * Runs a Flutter screen that listens for both NFC state changes and chip-data results, with every
 * callback and the method-call handler implemented externally through the csnogznemu library.
 * Unlike the other screens, all of its constants live in the companion, so they are set once per
 * class, not once per instance. The nfcAdapter field and the isLaunchNFC flag are the per-instance
 * state.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import android.content.Intent
import android.nfc.NfcAdapter

import com.fenvabex.mnr.DocumentChipData

import csnogznemu.Loader

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class FabSecuritySdkActivity : BaseFlutterSdkActivity(), NFCUtils.NFCStateListener,
    NFCUtils.EFRNFCStateListener {

    companion object {
        @JvmStatic
        private external fun `$csnogznemu$COI`()

        /**
         * Companion initializers and init blocks run in text order, so this `= 0` runs before the
         * native call and cannot overwrite what the native code writes.
         */
        private var EFR_REQUEST_CODE_LAUNCH_OCR: Int = 0
        /**
         * JvmField exposes this as a public static field that Java can read without a getter.
         */
        @JvmField
        var NFC_SETTINGS_LAUNCH_REQUEST_CODE: Int = 0

        private lateinit var NFC_AVAILABLE_CHECK: String
        private lateinit var OPEN_NFC_SETTING: String
        private lateinit var GET_FAB_SERVICES_CONFIG_DATA: String
        private lateinit var START_EFR_NFC_SCAN: String
        private lateinit var EXIT_SDK: String

        // Native code fills the fields above, so this must stay after their initializers.
        init {
            // Load, then the Loader call, then the COI function: COI runs only after the library
            // is present.
            System.loadLibrary("csnogznemu")
            Loader.l(-1198132554)
            `$csnogznemu$COI`()
        }
    }

    private external fun nfcAvailabilityCheck()

    override external fun updateNFCState(state: NFCUtils.NfcState)

    private external fun enableNFC()

    private external fun enableNfcForegroundDispatch()

    private external fun initNfcAdapter()

    override external fun getAdditionalParameters(): AdditionalParameters

    override external fun getSdkId(): String

    override protected external fun onStart()

    override protected external fun onResume()

    override external fun setMethodCallHandler(call: MethodCall, result: MethodChannel.Result)

    override external fun onBackPressed()

    override protected external fun isUplifted():Boolean

    /**
     * Null until something assigns an adapter; a device without NFC can leave it null.
     */
    private var adapter: NfcAdapter? = null
    private var isLaunchNFC: Boolean = false

    override protected external fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    )

    override protected external fun onNewIntent(intent: Intent)

    override protected external fun onDestroy()

    /**
     * Receives the chip data after a scan succeeds, through NFCUtils.EFRNFCStateListener.
     */
    override external fun onNFCSuccessData(emiratesChipData: DocumentChipData.EmiratesChipData)

}
