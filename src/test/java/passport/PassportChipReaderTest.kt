/*
 * A StandInPassportCard is read through PassportChipReader under Robolectric, with IsoDep's
 * transceive routed to the card, and the test checks what the completion handler is told. With the
 * card's own document number and dates, BAC succeeds and the result carries the MRZ person details
 * and the SOD but no face, because the card holds only DG1 and the SOD. With a wrong expiry date,
 * the card rejects EXTERNAL AUTHENTICATE and the client is told ACCESS_DENIED.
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = [StandInPassportCard.StandInIsoDep::class])
class PassportChipReaderTest {

    /** Reads the stand-in card with the given MRZ key and returns what the client was told. */
    private fun read(card: StandInPassportCard, documentNumber: String, dateOfBirth: String, dateOfExpiry: String): Pair<MNRFeedbackStatus, DocumentChipData?> {
        // The shadow finds the card through a static field, so each read sets that field first.
        StandInPassportCard.StandInIsoDep.card = card
        var outcome: Pair<MNRFeedbackStatus, DocumentChipData?>? = null
        NFCReaderSDK.completionHandler = object : MNRCompletionHandler {
            override fun onCompleted(status: MNRFeedbackStatus, chipData: DocumentChipData?, message: String) {
                outcome = status to chipData
            }
        }
        val tag = Tag.createMockTag(byteArrayOf(1, 2, 3, 4), intArrayOf(TagTechnology.ISO_DEP), arrayOf(Bundle()), 0L)
        val reader = PassportChipReader(
            tag, BACKey(documentNumber, dateOfBirth, dateOfExpiry),
            NFCParams(documentNumber, dateOfBirth, dateOfExpiry, "0"), FeedbackDispatcher
        )
        // The reader runs on an IO thread. The loop keeps idling the main looper so that anything
        // posted there can run, and stops only once the job has finished and an outcome has been
        // recorded.
        val job = CoroutineScope(Dispatchers.IO).launch { reader.read() }
        while (!job.isCompleted || outcome == null) shadowOf(Looper.getMainLooper()).idle()
        return outcome!!
    }

    @Test
    fun readsTheMrzAfterBac() {
        val (status, data) = read(StandInPassportCard("L898902C3", "740812", "120415"), "L898902C3", "740812", "120415")
        assertEquals(MNRFeedbackStatus.COMPLETE, status)
        val passport = data as DocumentChipData.PassportChipData
        assertEquals("L898902C3", passport.personDetails!!.documentNumber)
        assertEquals("ERIKSSON", passport.personDetails!!.primaryIdentifier)
        assertTrue(passport.mrz!!.startsWith("P<UTOERIKSSON<<ANNA<MARIA"))
        // The SOD lists DG2, but the card holds no DG2 file, so no face comes back.
        assertNull(passport.face)
        assertNotNull(passport.sodFile)
    }

    @Test
    fun wrongKeysAreDeniedAccess() {
        val card = StandInPassportCard("L898902C3", "740812", "120415")
        // Only the expiry differs, so the reader derives keys the card doesn't hold, and the
        // card's MAC check on the terminal's cryptogram fails.
        val (status, _) = read(card, "L898902C3", "740812", "991231")
        assertEquals(MNRFeedbackStatus.ACCESS_DENIED, status)
    }
}
