/*
 * Drives the liveness fragment from an MFLView in a bare activity and checks how it ends through
 * the SDK completion handler. With only the view set on the SDK, starting liveness reports one
 * result once the main looper runs. An activity result then delivered to the fragment produces a
 * second result, with a timeout status and an action-not-detected warning.
 */
package com.fenvabex.mfl.face.purelive

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.fenvabex.mfl.face.MFLView
import com.fenvabex.mfl.face.Result
import com.fenvabex.mfl.face.SDK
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
        // Runs the main-looper work that delivers the first result.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, results.size)

        // Both results go into the same list, so the one caused by the activity result sits at
        // index 1.
        sdk.completionHandler = SDK.CompletionHandler { results += it }
        // single() throws unless exactly one fragment is attached after the start.
        val fragment = activity.supportFragmentManager.fragments.single() as VideoPhotoLivenessFragment
        fragment.onActivityResult(6546, 4, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ProcessStatus.TIMEOUT, results[1]!!.bestFaceResult.status)
        assertEquals(FeedbackMessage.ACTION_NOT_DETECTED, results[1]!!.lastWarningMessage[0])
    }
}
