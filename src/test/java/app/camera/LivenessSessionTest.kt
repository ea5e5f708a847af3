package app.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Looper
import android.util.Size
import app.logging.ActionEvent
import app.util.FileUtils
import com.calnevia.live.core.model.PureLiveMediaTag
import core.AppContext
import customization.Resources
import java.time.Duration
import java.util.LinkedList
import liveness.AnalysisCallback.AnalysisResult
import liveness3.LivenessAction
import media.Attachment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever

@RunWith(RobolectricTestRunner::class)
class LivenessSessionTest {

    /** A centred, frontal face of the right size, eyes open, good light; smile as given. */
    private fun face(smile: Float, timestampNanos: Long? = null) = AnalysisResult(
        Size(240, 320), 1, RectF(36f, 76f, 204f, 244f), 1f, 1f, 0f, 0f, 0f, smile, 1f,
        0f, 0f, 0f, 0f, 1f, 250f, 0f, 0f, timestampNanos
    )

    @Test
    fun aSmileActionPassesOnceTheFaceIsFixedAndSmilesAndHandsOnItsVideo() {
        val context = RuntimeEnvironment.getApplication()
        AppContext.init(context)
        val events = ArrayList<String>()
        var result: List<Attachment>? = null
        val callback = object : LivenessSession.SessionCallback {
            override fun getContext(): Context = context
            override fun getLogCameraInfo(): ActionEvent.ActionRecord.LogCameraInfo? = null
            override fun getScenarioSessionId() = "scenario"
            override fun setLogCameraInfo(lci: ActionEvent.ActionRecord.LogCameraInfo?) {}
            override fun setStatusOk(ok: Boolean) {}
            override fun setTimeout(timeout: Long) {}
            override fun onProgress(progress: Float) {}
            override fun onRetry() { events += "retry" }
            override fun onTimeoutReset() {}
            override fun onAborted() { events += "aborted" }
            override fun onSuccess() { events += "success" }
            override fun onGiveUp() { events += "give up" }
            override fun onFaceData(data: LivenessAction.Hint?) {}
            override fun onStatusesUpdated(statuses: List<Attachment>?) { result = statuses }
            override fun onMessage(msg: String) { events += "record" }
            override fun onRecordingStart() {}
        }
        val session = LivenessSession(LinkedList(listOf("Smile")), null, null, callback)
        session.start()
        val looper = shadowOf(Looper.getMainLooper())
        session.onFaceDetected(face(0f), face(0f), null)
        looper.idleFor(Duration.ofMillis(900))
        session.onFaceDetected(face(0f), face(0f), null)
        assertEquals(listOf("record"), events)

        // The recording holds a frame 4 ms in; the last frame before the smile is taken from there.
        val video = FileUtils.createVideoFile(context, session.currentAction!!.getVideoFileName())
        ShadowMediaMetadataRetriever.addFrame(video.absolutePath, 4_000, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        session.onFaceDetected(face(0f, 4_000_000), face(0f, 4_000_000), null)
        session.onFaceDetected(face(0.5f), face(0.5f), null)
        looper.idleFor(Duration.ofSeconds(4))
        // The result check and the video hand-over run on background threads, then on the main thread.
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            looper.idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("record", "success"), events)
        assertEquals(PureLiveMediaTag.VideoSelfieSmile, result!!.single().tag)
        assertNotNull((result!!.single() as Attachment.VideoAttachment).bestShotPath)
    }

    @Test
    fun aFaceOutOfFrameHintRepeatedBeforeItRunsIsStillDeliveredOnce() {
        val context = RuntimeEnvironment.getApplication()
        AppContext.init(context)
        val hints = ArrayList<LivenessAction.Hint?>()
        val callback = object : LivenessSession.SessionCallback {
            override fun getContext(): Context = context
            override fun getLogCameraInfo(): ActionEvent.ActionRecord.LogCameraInfo? = null
            override fun getScenarioSessionId() = "scenario"
            override fun setLogCameraInfo(lci: ActionEvent.ActionRecord.LogCameraInfo?) {}
            override fun setStatusOk(ok: Boolean) {}
            override fun setTimeout(timeout: Long) {}
            override fun onProgress(progress: Float) {}
            override fun onRetry() {}
            override fun onTimeoutReset() {}
            override fun onAborted() {}
            override fun onSuccess() {}
            override fun onGiveUp() {}
            override fun onFaceData(data: LivenessAction.Hint?) { hints += data }
            override fun onStatusesUpdated(statuses: List<Attachment>?) {}
            override fun onMessage(msg: String) {}
            override fun onRecordingStart() {}
        }
        val session = LivenessSession(LinkedList(listOf("Smile")), null, null, callback)
        session.start()
        val looper = shadowOf(Looper.getMainLooper())
        // The action's opening hint comes from a background task; let it be shown first.
        val deadline = System.currentTimeMillis() + 10_000
        while (hints.isEmpty() && System.currentTimeMillis() < deadline) {
            looper.idle()
            Thread.sleep(20)
        }
        // Two frames with the face out of frame arrive before the main thread runs the hint.
        session.handleFaceOutOfFrame(2)
        session.handleFaceOutOfFrame(2)
        looper.idle()
        val outOfFrame = LivenessAction.Hint(Resources.LocalizedStrings.faceOutOfFrameHint, null)
        assertEquals(1, hints.count { it == outOfFrame })
    }
}
