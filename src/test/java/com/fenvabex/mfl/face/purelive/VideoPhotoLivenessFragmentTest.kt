package com.fenvabex.mfl.face.purelive

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.fenvabex.mfl.face.MFLView
import com.fenvabex.mfl.face.Result
import com.fenvabex.mfl.face.SDK
import com.fenvabex.mfl.face.liveness.Liveness
import com.fenvabex.mfl.face.liveness.LivenessCheck
import com.fenvabex.mfl.face.liveness.LivenessCheckProcess
import com.fenvabex.mfl.face.model.Feedback
import com.fenvabex.mfl.face.model.FeedbackMessage
import com.fenvabex.mfl.face.model.ProcessStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoPhotoLivenessFragmentTest {

    @Test
    fun uninitialisedSdkEndsAtOnceAndExhaustedAttemptsEndAsTimeout() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sdk = SDK.getInstance()
        val results = mutableListOf<Result?>()
        sdk.completionHandler = SDK.CompletionHandler { results += it }

        val view = MFLView(activity)
        activity.setContentView(view)
        sdk.setMflView(view)
        view.startLivenessActivity()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, results.size)

        sdk.completionHandler = SDK.CompletionHandler { results += it }
        val fragment = activity.supportFragmentManager.fragments.single() as VideoPhotoLivenessFragment
        fragment.onActivityResult(6546, 4, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ProcessStatus.TIMEOUT, results[1]!!.bestFaceResult.status)
        assertEquals(FeedbackMessage.ACTION_NOT_DETECTED, results[1]!!.lastWarningMessage[0])
    }

    @Test
    fun firstProcessingFeedbackReportsNoTimeElapsed() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val sdk = SDK.getInstance()
        sdk.completionHandler = SDK.CompletionHandler { }
        val feedbacks = mutableListOf<Feedback?>()
        val feedbackHandler = SDK::class.java.getDeclaredField("feedbackHandler").apply { isAccessible = true }
        feedbackHandler.set(sdk, SDK.FeedbackHandler { feedbacks += it })
        liveness2.LivenessSdk.initialize(activity, emptyList(), null)
        val view = MFLView(activity)
        activity.setContentView(view)
        sdk.setMflView(view)
        view.startLivenessActivity()
        shadowOf(Looper.getMainLooper()).idle()
        sdk.liveness.processingLivenessChecks = arrayOf(LivenessCheckProcess(LivenessCheck.BEST_SHOT, 10))
        try {
            // The preparation passes, as Liveness.setTaskGOListener reports it.
            val fragment = activity.supportFragmentManager.fragments.single()
            val taskGOListener = VideoPhotoLivenessFragment::class.java.getDeclaredField("taskGOListener")
                .apply { isAccessible = true }.get(fragment) as Liveness.TaskGOListener
            taskGOListener.onPreparation(Liveness.PreparationResult(true, false))
            shadowOf(Looper.getMainLooper()).idle()

            val processing = feedbacks.first { it!!.livenessCheckState!!.status == ProcessStatus.PROCESSING }
            assertEquals(0.toByte(), processing!!.livenessCheckState!!.elapsedSec)
        } finally {
            sdk.liveness.processingLivenessChecks = emptyArray()
            feedbackHandler.set(sdk, null)
            controller.destroy()
        }
    }
}
