/*
 * ChipReadTask is run against a mock ISO-DEP tag before any reader toolkit has been initialized.
 * The client must be told exactly once, through the SDK's completion handler, with an ERROR status
 * and a message naming the uninitialized toolkit.
 */
package nfc.chip

import android.nfc.Tag
import android.nfc.tech.TagTechnology
import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import com.fenvabex.mnr.DocumentChipData
import com.fenvabex.mnr.NFCReaderSDK
import com.fenvabex.mnr.enums.MNRFeedbackStatus
import com.fenvabex.mnr.handler.MNRCompletionHandler
import crypto.ChipDataEncryptor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ChipReadTaskTest {

    @Test
    fun withoutAnInitializedToolkitTheClientIsToldOfTheReaderError() {
        val told = mutableListOf<String>()
        // The handler is set on the SDK object before the task runs, and each call is recorded as
        // its status and message.
        NFCReaderSDK.completionHandler = object : MNRCompletionHandler {
            override fun onCompleted(status: MNRFeedbackStatus, chipData: DocumentChipData?, message: String) {
                told += "$status: $message"
            }
        }
        val tag = Tag.createMockTag(byteArrayOf(1), intArrayOf(TagTechnology.ISO_DEP), arrayOf(Bundle()), 0L)
        val encryptor = object : ChipDataEncryptor {
            // Hands its input back unchanged, so encryption has no effect on the outcome.
            override fun encrypt(data: String) = data
        }
        val task = ChipReadTask(NfcReaderState(), tag, NFCParams("784199012345678", "900115", "300101", "0"),
            encryptor, RuntimeEnvironment.getApplication())
        // runBlocking waits for run to finish, so the handler has been called by the time of the
        // assertion.
        runBlocking { with(task) { run() } }
        assertEquals(listOf("ERROR: NFC Card reader error: initToolkitConnection-> toolkit is not initialized!"), told)
    }
}
