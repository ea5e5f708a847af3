/*
 * Checks both outputs of the logger end to end: a plain message must show up in the readable file
 * log, and a reported error must land as an error event in the stored journal. The writes finish
 * on their own time, so each check is polled until it holds or five seconds pass.
 */
package app.logging

import android.util.Base64
import com.calnevia.live.core.NativeLibWrapper
import liveness2.LivenessSdk
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LogDispatcherTest {

    /**
     * Polls every 20 ms until the check holds or 5 s have passed, then checks once more, so a
     * result that arrives right at the deadline still counts.
     */
    private fun eventually(check: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 5_000
        while (!check() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return check()
    }

    @Test
    fun messagesReachTheFileLogAndErrorsTheStoredJournal() {
        LivenessSdk.initialize(RuntimeEnvironment.getApplication(), emptyList(), null)
        // Reopens the log file of this test's application (the logger outlives each test's app).
        LogDispatcher.restartFileLogging()
        // A fresh marker per run keeps lines left from earlier tests from satisfying the checks.
        val marker = "marker-${System.nanoTime()}"
        LogDispatcher.logMessage("test", marker)
        LogDispatcher.reportError("upload failed $marker", "scenario", null)

        assertTrue(eventually { LogDispatcher.readFileLog().contains("test: [") && LogDispatcher.readFileLog().contains(marker) })
        assertTrue(eventually {
            StringIds.load().records.any {
                // Each record is Base64 of encrypted bytes, and decrypting them gives Base64
                // again, which decodes to the JSON event.
                val json = String(Base64.decode(NativeLibWrapper.decryptData(Base64.decode(it, Base64.DEFAULT)), Base64.DEFAULT))
                json.contains("\"event_type\":\"error\"") && json.contains("upload failed $marker")
            }
        })
    }
}
