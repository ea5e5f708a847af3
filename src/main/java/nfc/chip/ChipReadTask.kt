/*
 * Reads the public data of an Emirates ID chip over NFC and reports the result to the client
 * through NFCReaderSDK. A run connects a reader for the tag and sets the document number and dates
 * as authentication inputs. It then reads public data with a fresh random string and checks that
 * the chip's card number and dates match the caller's. On a match it sends COMPLETE with mapped
 * chip data and an encrypted JSON payload; every failure becomes a status notification.
 */
package nfc.chip

import ae.emiratesid.idcard.toolkit.ToolkitException
import android.content.Context
import android.nfc.Tag
import android.util.Base64
import android.util.Log
import com.fenvabex.mnr.NFCReaderSDK
import com.fenvabex.mnr.enums.MNRFeedbackStatus
import logging.LogConfig
import config.SignatureImageProcessor
import crypto.ChipDataEncryptor
import random.RandomProvider
import eida.CardReaderManager
import eida.EmiratesChipDataMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Each instance serves one tag: readerState receives the connected reader and the read data, and
 * callback is used only to encrypt the payload on success.
 */
class ChipReadTask(
    private val readerState: NfcReaderState,
    private val tag: Tag,
    private val params: NFCParams,
    private val callback: ChipDataEncryptor,
    private val context: Context
) {
    /**
     * Failures from connect and setAuthenticationParameters are caught by the inner handlers,
     * which return early with a generic ERROR. Only later toolkit failures reach the code-specific
     * mapping below.
     */
    suspend fun CoroutineScope.run() {
        try {
            try {
                this@ChipReadTask.readerState.cardReader = CardReaderManager.connect(this@ChipReadTask.tag)
            } catch (e: ToolkitException) {
                this@ChipReadTask.readerState.reportError("NFC Card reader error: ${e.message}")
                return
            }
            try {
                CardReaderManager.setAuthenticationParameters(
                    this@ChipReadTask.params.documentNumber,
                    this@ChipReadTask.params.dateOfBirth,
                    this@ChipReadTask.params.dateOfExpiry
                )
            } catch (e: ToolkitException) {
                this@ChipReadTask.readerState.reportError("NFC Card reader error: ${e.message}")
                return
            }
            // The reader is checked only after both setup steps, so a null reader from connect
            // ends the run with ERROR before the read that relies on !!.
            if (this@ChipReadTask.readerState.cardReader == null) {
                if (LogConfig.enabled) {
                    Log.d(
                        "[ ${Exception().stackTrace[2].className}: MNR-LOG] ",
                        "[${Exception().stackTrace[2].methodName}] readEmiratesChipData-> Card reader is null!"
                    )
                }
                this@ChipReadTask.readerState.reportError("NFC Toolkit error!, Try again.")
                return
            }
            val randomBytes = ByteArray(40)
            RandomProvider.random.nextBytes(randomBytes)
            // Flag 2 is Base64.NO_WRAP, so the 40 random bytes become one 56-character string with
            // no line break.
            val rand = Base64.encodeToString(randomBytes, 2)
            val publicData = this@ChipReadTask.readerState.cardReader!!.readPublicData(rand, true, true, true, true, true)
            // The read result is stored before the null check, so a failed read leaves
            // readerState.publicData null.
            this@ChipReadTask.readerState.publicData = publicData
            if (publicData == null) {
                withContext(Dispatchers.Main) {
                    if (LogConfig.enabled) {
                        Log.d(
                            "[ ${Exception().stackTrace[2].className}: MNR-LOG] ",
                            "[${Exception().stackTrace[2].methodName}] readEmiratesChipData-> Unable to read public data! please try again."
                        )
                    }
                    this@ChipReadTask.readerState.reportError("Unable to read public data! please try again.")
                }
                return
            }
            // The caller's yyMMdd dates are reformatted into the chip's dd/MM/yyyy form so they
            // can be compared as strings; for example, 900115 becomes 15/01/1990. A null or
            // unparsable date throws here and falls into the generic Exception handler.
            val formattedDateOfBirth = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(
                SimpleDateFormat("yyMMdd", Locale.ENGLISH).parse(this@ChipReadTask.params.dateOfBirth!!)!!
            )
            val formattedDateOfExpiry = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(
                SimpleDateFormat("yyMMdd", Locale.ENGLISH).parse(this@ChipReadTask.params.dateOfExpiry!!)!!
            )
            val data = publicData.getNonModifiablePublicData()
            // The card is accepted only when it matches the BAC parameters supplied by the caller
            if (publicData.getCardNumber().equals(this@ChipReadTask.params.documentNumber) &&
                data.getDateOfBirth().equals(formattedDateOfBirth) &&
                data.getExpiryDate().equals(formattedDateOfExpiry)
            ) {
                // The payload joins the chip's photo, signature and ID number with the caller's
                // timestamp, and only its encrypted form is attached to chipData.
                val chipJson = JSONObject().apply {
                    put("portrait", publicData.getCardHolderPhoto())
                    put("signature", publicData.getHolderSignatureImage())
                    put("registrantNumber", publicData.getIdNumber())
                    put("timeStamp", this@ChipReadTask.params.timeStamp)
                    put("device", "ANDROID")
                }.toString()
                val encrypt = this@ChipReadTask.callback.encrypt(chipJson)
                val chipData = EmiratesChipDataMapper().toChipData(publicData)
                chipData.cardHolderPhoto = publicData.getCardHolderPhoto()
                chipData.holderSignatureImage = publicData.getHolderSignatureImage()
                chipData.encriptedData = encrypt
                // This replaces the raw signature set above, so the client receives the image
                // returned by SignatureImageProcessor.
                chipData.holderSignatureImage = SignatureImageProcessor.process(publicData.getHolderSignatureImage(), this@ChipReadTask.context)
                withContext(Dispatchers.Main) {
                    NFCReaderSDK.notifyClient2(MNRFeedbackStatus.COMPLETE, chipData, "success")
                }
                return
            }
            if (LogConfig.enabled) {
                Log.d(
                    "[ ${Exception().stackTrace[2].className}: MNR-LOG] ",
                    "[${Exception().stackTrace[2].methodName}] readEmiratesChipData-> BAC authentication parameters are not correct!"
                )
            }
            // Code 94 sends this mismatch through the catch below to INVALID_BAC_PARAMS, the same
            // status a toolkit-reported 94 gets.
            throw ToolkitException("BAC authentication parameters are not correct", 94)
        } catch (e: ToolkitException) {
            val message = "readEmiratesChipData-> Toolkit exception[code=${e.code}, message=${e.message}, attempt-left=${e.attemptsLeft}, error=${e.localizedMessage}]"
            Log.e(
                "[ ${Exception().stackTrace[2].className}: MNR-LOG] ",
                "[${Exception().stackTrace[2].methodName}] $message"
            )
            withContext(Dispatchers.Main) {
                // Only codes 86, 94 and 245 get their own statuses; any other code is sent as
                // ERROR with the exception message.
                when (e.code) {
                    86L -> {
                        NFCReaderSDK.notifyClient(MNRFeedbackStatus.UNKNOWN_CARD, e.message.toString())
                    }

                    94L -> {
                        NFCReaderSDK.notifyClient(MNRFeedbackStatus.INVALID_BAC_PARAMS, e.message.toString())
                    }

                    245L -> {
                        NFCReaderSDK.notifyClient(MNRFeedbackStatus.CARD_REMOVED, e.message.toString())
                    }

                    else -> {
                        this@ChipReadTask.readerState.reportError(e.message.toString())
                    }
                }
            }
        } catch (e: Exception) {
            val message = "readEmiratesChipData-> Unknown Exception: error=${e.message}]"
            Log.e(
                "[ ${Exception().stackTrace[2].className}: MNR-LOG] ",
                "[${Exception().stackTrace[2].methodName}] $message"
            )
            withContext(Dispatchers.Main) {
                this@ChipReadTask.readerState.reportError("Unable to read public data! please try again")
            }
        }
    }
}
