package app.forensic.network

import android.os.Looper
import app.util.PreferenceStore
import com.calnevia.live.core.model.PureLiveMediaTag
import com.calnevia.live.core.model.PureLiveUploadResult
import core.AppContext
import forensics.LivenessServer
import java.io.File
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import liveness2.LivenessSdk
import media.Attachment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.UploadState

@RunWith(RobolectricTestRunner::class)
class MediaUploaderTest {

    @Test
    fun uploadRefreshesAnExpiredSessionThenStoresTheMediaInANewFolder() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "1.0"
        AppContext.init(context)
        val root = Files.createTempDirectory("liveness-server").toFile()
        val server = LivenessServer(root).start()
        try {
            LivenessSdk.getConfig().baseURL = server.baseUrl
            val (stale, expire) = server.issueTokens()
            PreferenceStore.putPreferences(
                "com.ozforensics.liveness.sdk.TOKEN" to "unknown-$stale",
                "com.ozforensics.liveness.sdk.EXPIRE_TOKEN" to expire
            )
            val video = File(context.filesDir, "smile.mp4").apply { writeBytes(ByteArray(4) + "ftypisom".toByteArray() + ByteArray(8)) }
            val outcome = AtomicReference<Result<PureLiveUploadResult>>()
            thread {
                outcome.set(runCatching {
                    runBlocking {
                        LivenessSdk.getService().uploadToFolder(
                            listOf(Attachment.VideoAttachment(PureLiveMediaTag.VideoSelfieSmile, video.path, null, null)),
                            null, null
                        )
                    }
                })
            }
            // The token refresh runs on the main thread, as on a device.
            while (outcome.get() == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            val result = outcome.get().getOrThrow()
            assertEquals(listOf("video_selfie", "video_selfie_smile", "orientation_portrait"), result.sourceMedia.single().tags)
            assertEquals("video/mp4", result.sourceMedia.single().info?.mimeType)
            assertEquals(1, File(root, "folders/${result.folderId}").listFiles()!!.count { it.name == result.sourceMedia.single().mediaId })
            assertNotEquals("unknown-$stale", PreferenceStore.getPreference("com.ozforensics.liveness.sdk.TOKEN"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun progressOnAResumedUploadCountsOnlyTheMediaNotYetInTheFolder() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "1.0"
        AppContext.init(context)
        val server = LivenessServer(Files.createTempDirectory("liveness-server").toFile()).start()
        try {
            LivenessSdk.getConfig().baseURL = server.baseUrl
            val (access, expire) = server.issueTokens()
            PreferenceStore.putPreferences(
                "com.ozforensics.liveness.sdk.TOKEN" to access,
                "com.ozforensics.liveness.sdk.EXPIRE_TOKEN" to expire
            )
            fun video(name: String) = Attachment.VideoAttachment(PureLiveMediaTag.VideoSelfieSmile,
                File(context.filesDir, name).apply { writeBytes(ByteArray(4) + "ftypisom".toByteArray() + ByteArray(8)) }.path, null, null)
            val (smile, again) = video("smile.mp4") to video("smile-again.mp4")
            val progress = MutableStateFlow<UploadState>(UploadState.Idle)
            val outcome = AtomicReference<Result<PureLiveUploadResult>>()
            thread {
                outcome.set(runCatching {
                    runBlocking {
                        val folderId = LivenessSdk.getService().uploadToFolder(listOf(smile), null, null).folderId
                        // The second call resumes into the same folder, so smile.mp4 is skipped.
                        LivenessSdk.getService().uploadToFolder(listOf(smile, again), null, folderId, progress)
                    }
                })
            }
            while (outcome.get() == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals(2, outcome.get().getOrThrow().sourceMedia.size)
            val last = progress.value as UploadState.Uploading
            assertEquals(0 to 1, last.index to last.total)
        } finally {
            server.stop()
        }
    }
}
