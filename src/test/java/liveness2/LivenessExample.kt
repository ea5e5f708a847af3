package liveness2

import android.content.Intent
import android.os.Looper
import com.calnevia.live.screens.LivenessActivity
import com.calnevia.live.security.model.LicensePayload
import com.calnevia.live.security.model.LicenseSource
import errors.FailureResult
import forensics.LivenessServer
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import license.LicenseException
import media.Attachment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scenario.LivenessProxyActivity

/**
 * The liveness SDK end to end on this machine: initialise it (the licence is refused), point it at
 * the local server, upload a selfie through MediaUploader, print the server's analysis, and open
 * the liveness screen, which stops at the licence check; the SDK's log journal then reaches the
 * server.
 */
@RunWith(RobolectricTestRunner::class)
class LivenessExample {

    @Test
    fun initialiseUploadAndOpenTheScreen() {
        val context = RuntimeEnvironment.getApplication()
        // The manifest names no version; the SDK sends the app's version with each request.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "1.0"
        val storage = Files.createTempDirectory("liveness-server").toFile()
        val server = LivenessServer(storage).start()
        try {
            LivenessSdk.initialize(context, listOf(LicenseSource.RawResource(0)), object : LicenseCallback<LicensePayload> {
                override fun onSuccess(result: LicensePayload) = println("licence accepted")
                override fun onError(error: FailureResult) = println("licence: ${error.message}")
            })
            LivenessSdk.getConfig().baseURL = server.baseUrl
            LivenessSdk.getConfig().permanentAccessToken = server.issueTokens().first

            val selfie = File(context.filesDir, "selfie.jpg")
            ImageIO.write(BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB), "jpg", selfie)
            val upload = runBlocking {
                LivenessSdk.getService().uploadToFolder(listOf(Attachment.PhotoAttachment(selfie.path)), mapOf("example" to "1"), null)
            }
            println("folder ${upload.folderId}")
            upload.sourceMedia.forEach { println("  media ${it.mediaId} ${it.mediaType} tags=${it.tags} analysis=${it.info}") }
            assertEquals("image/jpeg", upload.sourceMedia.single().info?.mimeType)
            assertEquals(listOf("photo_selfie"), upload.sourceMedia.single().tags)

            val intent = LivenessSdk.createLivenessIntent(arrayListOf(LivenessSdk.ChallengeType.Smile))
            val proxy = Robolectric.buildActivity(LivenessProxyActivity::class.java, intent).create().get()
            val screen: Intent = shadowOf(proxy).nextStartedActivity
            val stop = assertThrows(LicenseException::class.java) {
                Robolectric.buildActivity(LivenessActivity::class.java, screen).create()
            }
            println("liveness screen: ${stop.message}")

            // The SDK's log journal reaches the server's /api/event_sessions in the background.
            val journal = File(storage, "event_sessions.jsonl")
            val deadline = System.currentTimeMillis() + 15_000
            while (!journal.exists() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            println("journal: ${journal.takeIf { it.exists() }?.readLines()?.joinToString("\n") { it.take(300) }}")
        } finally {
            server.stop()
        }
    }
}
