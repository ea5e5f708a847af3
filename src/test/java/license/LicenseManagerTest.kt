/*
 * LicenseManager.initialize must throw LicenseException, with a message naming the reason, for
 * each kind of unusable licence: no source at all, a missing file, an expired licence and one
 * issued for another app. refusal also checks that a feature query is refused afterwards, and
 * licence writes a file whose payload is Base64-encoded JSON.
 */
package license

import android.util.Base64
import com.calnevia.live.security.model.LicenseSource
import java.io.File
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LicenseManagerTest {

    /**
     * expires is written in the same seconds the test computes now in, so now minus 60 is one
     * minute past and now plus 60 is one minute ahead.
     */
    private fun licence(expires: Long, appId: String) = File.createTempFile("licence", ".json").apply {
        val payload = """{"expires":$expires,"app_ids":["$appId"],"features":{"liveness":true}}"""
        writeText("""{"public_key":"k","signature":"s","payload":"${Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP)}"}""")
    }

    private fun refusal(vararg sources: LicenseSource): String {
        val context = RuntimeEnvironment.getApplication()
        val error = assertThrows(LicenseException::class.java) {
            // The success callback does nothing; only the thrown exception and its message are
            // checked.
            LicenseManager.initialize(context, sources.toList(), null) {}
        }
        // Until a licence is accepted, every feature query refuses too.
        assertThrows(LicenseException::class.java) { LicenseManager.isLivenessEnabled() }
        return error.message!!
    }

    @Test
    fun eachKindOfBadLicenceIsRefusedWithItsReason() {
        val app = RuntimeEnvironment.getApplication().packageName
        val now = System.currentTimeMillis() / 1000
        assertTrue(refusal().contains("App must have a license"))
        assertTrue(refusal(LicenseSource.FilePath("/nonexistent/licence.json")).contains("not found"))
        assertTrue(refusal(LicenseSource.FilePath(licence(now - 60, app).path)).contains("is later than license expiration date"))
        // The expiry here is still ahead, so the app id is the only thing wrong with this licence.
        assertTrue(refusal(LicenseSource.FilePath(licence(now + 60, "other.app").path)).contains("is not in the list allowed"))
    }
}
