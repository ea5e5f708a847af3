/*
 * One full read of a StandInPassportCard runs through PassportChipReader, and the test prints both
 * sides of it. It makes no assertions: its output is the record of each answer the card gave,
 * whether BAC passed, and the message the client received.
 */
package passport

import android.nfc.Tag
import android.nfc.tech.TagTechnology
import android.os.Bundle
import android.os.Looper
import com.fenvabex.mnr.DocumentChipData
import com.fenvabex.mnr.NFCReaderSDK
import com.fenvabex.mnr.enums.MNRFeedbackStatus
import com.fenvabex.mnr.handler.MNRCompletionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nfc.chip.FeedbackDispatcher
import nfc.chip.NFCParams
import org.jmrtd.BACKey
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Example: reads a passport through PassportChipReader, with the BAC keys below (document number,
 * date of birth, date of expiry), from the stand-in card holding those keys. The APDUs the card
 * answered and what the client was told are printed to
 * target/surefire-reports/passport.PassportExample-output.txt.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = [StandInPassportCard.StandInIsoDep::class])
class PassportExample {
    /**
     * The card and the reader's BAC key are both built from these fields, so they always match.
     * Changing a value here changes both sides and still passes BAC.
     */
    private val documentNumber = "L898902C3"
    private val dateOfBirth = "740812"
    private val dateOfExpiry = "120415"

    @Test
    fun readPassport() {
        val card = StandInPassportCard(documentNumber, dateOfBirth, dateOfExpiry)
        StandInPassportCard.StandInIsoDep.card = card
        var told: String? = null
        NFCReaderSDK.completionHandler = object : MNRCompletionHandler {
            override fun onCompleted(status: MNRFeedbackStatus, chipData: DocumentChipData?, message: String) {
                // chipData is cast as nullable, so a status that carries no data still produces a
                // message, just without the holder part.
                val person = (chipData as DocumentChipData.PassportChipData?)?.personDetails
                told = "$status: $message" + (person?.let {
                    ", holder ${it.primaryIdentifier}, ${it.secondaryIdentifier}, document ${it.documentNumber}, " +
                        "MRZ:\n${chipData!!.mrz}"
                } ?: "")
            }
        }
        val tag = Tag.createMockTag(byteArrayOf(1, 2, 3, 4), intArrayOf(TagTechnology.ISO_DEP), arrayOf(Bundle()), 0L)
        val reader = PassportChipReader(
            tag, BACKey(documentNumber, dateOfBirth, dateOfExpiry),
            NFCParams(documentNumber, dateOfBirth, dateOfExpiry, System.currentTimeMillis().toString()),
            FeedbackDispatcher
        )
        val job = CoroutineScope(Dispatchers.IO).launch { reader.read() }
        // This waits until the IO job has ended and the handler has set told, idling the main
        // looper meanwhile so that anything posted to it can run.
        while (!job.isCompleted || told == null) shadowOf(Looper.getMainLooper()).idle()
        println("Card answered (INS -> status word):")
        // Each entry is one APDU: its instruction byte and the status word the card returned, both
        // in hex.
        card.exchanges.forEach { println("  $it") }
        // This becomes true once EXTERNAL AUTHENTICATE has accepted the terminal's cryptogram and
        // the card has switched to session keys.
        println("BAC passed: ${card.authenticated}")
        println("Client told: $told")
    }
}
