/*
 * Reads an electronic passport chip over NFC and delivers the outcome to a callback on the main
 * thread. read opens a ChipSession on the tag's IsoDep link. DataGroupReader then uses the BAC key
 * and access parameters to fetch the data groups, and each group it found is copied into a
 * PassportChipData. Image and fingerprint conversions fail one at a time without dropping the
 * other groups, while any other failure abandons the whole result. The session is closed in every
 * case before the callback receives SUCCESS with data, ACCESS_DENIED or ERROR.
 */
package passport

import org.jmrtd.AccessDeniedException
import android.graphics.BitmapFactory
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.util.Log
import org.jmrtd.BACKeySpec as BacKeySpec
import org.jmrtd.PassportService as ChipSession
import com.fenvabex.mnr.DocumentChipData
import com.fenvabex.mnr.passport.data.AdditionalDocumentDetails
import com.fenvabex.mnr.passport.data.AdditionalPersonDetails
import com.fenvabex.mnr.passport.data.PersonDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LogConfig
import net.sf.scuba.smartcards.CardService
import nfc.chip.NFCParams

/**
 * Holds one tag with its keys and callback; each call to read runs a complete session against that
 * tag and ends in a single callback invocation.
 */
class PassportChipReader(
    private val tag: Tag,
    private val bacKey: BacKeySpec,
    private val accessKey: NFCParams,
    private val callback: (PassportCallback) -> Unit
) {
    /**
     * Chip I/O runs on whatever dispatcher the caller uses, and only the callback is moved to
     * Dispatchers.Main, so the caller decides which thread blocks on the NFC exchanges.
     */
    suspend fun read() {
        // These three live outside try so that finally can close the session and the code after it
        // can build the result from whichever of data or error was set.
        var service: ChipSession? = null
        var chipData: DocumentChipData.PassportChipData? = null
        var exceptionOccurred: Exception? = null

        try {
            // IsoDep timeout is in milliseconds, so each exchange with the chip may wait up to
            // five seconds before failing.
            val isoDep = IsoDep.get(tag).apply { timeout = 5000 }
            val cardService = CardService.getInstance(isoDep)
            service = ChipSession(cardService, 256, 224, false, true)
            // service is assigned before open runs, so if open throws, the finally block still
            // calls close on it.
            service.open()

            val reader = DataGroupReader(service, bacKey, accessKey)
            // Any exception thrown here skips building chipData entirely, so the callback reports
            // an error instead of partial data.
            reader.read()

            // Every group except the SOD is copied only when the reader returned it non-null, so a
            // missing group leaves its field unset rather than failing the read.
            chipData = DocumentChipData.PassportChipData().apply {
                sodFile = reader.sod
                reader.mrz?.let {
                    val mrzInfo = it.getMRZInfo()
                    personDetails = (
                        PersonDetails().apply {
                            setDateOfBirth(mrzInfo.getDateOfBirth())
                            setDateOfExpiry(mrzInfo.getDateOfExpiry())
                            setDocumentCode(mrzInfo.getDocumentCode())
                            setDocumentNumber(mrzInfo.getDocumentNumber())
                            setOptionalData1(mrzInfo.optionalData1)
                            setOptionalData2(mrzInfo.optionalData2)
                            setIssuingState(mrzInfo.issuingState)
                            setPrimaryIdentifier(mrzInfo.primaryIdentifier)
                            setSecondaryIdentifier(mrzInfo.secondaryIdentifier)
                            setNationality(mrzInfo.nationality)
                            setGender(mrzInfo.getGender())
                        })
                    // The MRZ is stored as MRZInfo's text form with surrounding whitespace
                    // trimmed.
                    mrz = mrzInfo.toString().trim()
                }

                // Decoding is caught per image, so a bad face image is only dropped and the
                // remaining groups are still copied.
                reader.face?.let { data ->
                    try {
                        face = (ImageCodec.encode(ImageCodec.faceImage(data)))
                    } catch (e: Exception) {
                        // Failures are reported only when LogConfig.enabled is set; otherwise the
                        // image is silently omitted.
                        if (LogConfig.enabled) {
                            // Log tag and prefix name the class and method found two frames up the stack
                            Log.e(
                                "[ " + Exception().stackTrace[2].className + ": MNR-LOG] ",
                                "[" + Exception().stackTrace[2].methodName + "] ",
                                e
                            )
                        }
                    }
                }

                // Same pattern as the face: if conversion throws, the portrait stays unset.
                reader.portrait?.let { data ->
                    try {
                        portrait = (ImageCodec.encode(ImageCodec.portraitImage(data)))
                    } catch (e: Exception) {
                        if (LogConfig.enabled) {
                            Log.e(
                                "[ " + Exception().stackTrace[2].className + ": MNR-LOG] ",
                                "[" + Exception().stackTrace[2].methodName + "] ",
                                e
                            )
                        }
                    }
                }

                // These setters are not wrapped in their own try, so an exception here reaches the
                // outer catch and fails the whole read.
                reader.additionalPerson?.let {
                    additionalPersonDetails = (
                        AdditionalPersonDetails().apply {
                            setCustodyInformation(it.getCustodyInformation())
                            setFullDateOfBirth(it.getFullDateOfBirth())
                            setNameOfHolder(it.getNameOfHolder())
                            setOtherNames(it.getOtherNames())
                            setOtherNames(it.getOtherNames())
                            setOtherValidTDNumbers(it.getOtherValidTDNumbers())
                            setPermanentAddress(it.getPermanentAddress())
                            setPersonalNumber(it.getPersonalNumber())
                            setPersonalSummary(it.getPersonalSummary())
                            setPlaceOfBirth(it.getPlaceOfBirth())
                            setProfession(it.getProfession())
                            setProofOfCitizenship(it.getProofOfCitizenship())
                            setTag(it.getTag())
                            setTagPresenceList(it.getTagPresenceList())
                            setTelephone(it.getTelephone())
                            setTitle(it.getTitle())
                        })
                }

                // ImageCodec.fingerprints converts the whole fingerprint group at once; one
                // failure leaves all fingerprints unset.
                reader.fingerprint?.let { fp ->
                    try {
                        fingerprints = ImageCodec.fingerprints(fp)
                    } catch (e: Exception) {
                        if (LogConfig.enabled) {
                            Log.e(
                                "[ " + Exception().stackTrace[2].className + ": MNR-LOG] ",
                                "[" + Exception().stackTrace[2].methodName + "] ",
                                e
                            )
                        }
                    }
                }

                // A signature that cannot be decoded is dropped in the same way as the face.
                reader.signature?.let { data ->
                    try {
                        signature = (ImageCodec.encode(ImageCodec.signatureImage(data)))
                    } catch (e: Exception) {
                        if (LogConfig.enabled) {
                            Log.e(
                                "[ " + Exception().stackTrace[2].className + ": MNR-LOG] ",
                                "[" + Exception().stackTrace[2].methodName + "] ",
                                e
                            )
                        }
                    }
                }

                reader.additionalDocument?.let {
                    additionalDocumentDetails = (
                        AdditionalDocumentDetails().apply {
                            // Only the front and rear image steps are guarded, and their failures
                            // are logged whether or not LogConfig.enabled is set.
                            setDateAndTimeOfPersonalization(it.getDateAndTimeOfPersonalization())
                            setDateOfIssue(it.getDateOfIssue())
                            setEndorsementsAndObservations(it.getEndorsementsAndObservations())
                            try {
                                val imgData = it.getImageOfFront()
                                // BitmapFactory.decodeByteArray returns null for bytes it cannot
                                // decode instead of throwing, so the front image may be set to
                                // null without reaching the catch.
                                setImageOfFront(BitmapFactory.decodeByteArray(imgData,  0, imgData.size))
                            } catch (e: Exception) {
                                Log.e(
                                    "[ " + Exception().stackTrace[2].className + ": MNR-LOG] ",
                                    "[" + Exception().stackTrace[2].methodName + "] " +
                                        "Additional document image front: $e"
                                )
                            }
                            try {
                                val imgData = it.getImageOfRear()
                                // Same handling as the front image: a null bitmap passes through,
                                // and a thrown exception only drops this image.
                                setImageOfRear(BitmapFactory.decodeByteArray(imgData,  0, imgData.size))
                            } catch (e: Exception) {
                                Log.e(
                                    "[ " + Exception().stackTrace[2].className + ": MNR-LOG] ",
                                    "[" + Exception().stackTrace[2].methodName + "] " +
                                        "Additional document image rear: $e"
                                )
                            }
                            setIssuingAuthority(it.getIssuingAuthority())
                            setNamesOfOtherPersons(it.getNamesOfOtherPersons())
                            setPersonalizationSystemSerialNumber(it.getPersonalizationSystemSerialNumber())
                            setTaxOrExitRequirements(it.getTaxOrExitRequirements())
                        }
                    )
                }
            }
        } catch (e: Exception) {
            // chipData is assigned only after the apply block finishes, so an exception anywhere
            // inside it leaves chipData null and this error becomes the outcome.
            exceptionOccurred = e
            if (LogConfig.enabled) {
                Log.e(
                    "[ " + Exception().stackTrace[2].className + ": MNR-LOG] ",
                    "[" + Exception().stackTrace[2].methodName + "] ",
                    e
                )
            }
        } finally {
            // close has its own try so that a failure while closing is only logged and never
            // replaces the read's result or error.
            try {
                service?.close()
            } catch (e: Exception) {
                e.printStackTrace()
                if (LogConfig.enabled) {
                    Log.e(
                        "[ " + Exception().stackTrace[2].className + ": MNR-LOG] ",
                        "[" + Exception().stackTrace[2].methodName + "] ",
                        e
                    )
                }
            }
        }

        // Exactly one of data and error is non-null here: error if anything threw before the
        // assignment, otherwise data.
        val result = ChipReadResult(data = chipData, error = exceptionOccurred)

        withContext(Dispatchers.Main) {
            if (result.error != null) {
                // Only AccessDeniedException gets its own status; every other exception maps to
                // ERROR with its message, and the remaining statuses are never produced here.
                when (result.error) {
                    is AccessDeniedException -> {
                        callback(PassportCallback.create(
                            "onAccessDeniedException: ${result.error.message}",
                            PassportCallback.Status.ACCESS_DENIED
                        ))
                    }
                    else -> {
                        callback(PassportCallback.create(
                            "onGeneralException: ${result.error.message}",
                            PassportCallback.Status.ERROR
                        ))
                    }
                }
            } else {
                // The non-null assertion holds because a null error means the apply block
                // completed and chipData was assigned.
                callback(PassportCallback(PassportCallback.Status.SUCCESS, result.data!!, null))
            }
        }
    }
}
