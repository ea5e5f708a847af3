package com.fenvabex.mfl.face

import android.hardware.Camera
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.fenvabex.mfl.face.model.EFRSDKConfigurationData
import com.fenvabex.mfl.face.model.EFRSDKResponseData
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

/**
 * The face SDK with a configuration signed by a server key the example makes: the configuration
 * check passes (signature, bundle id), then the liveness licence is refused, so the process can't
 * start. ExecutionFeedback then judges two server responses: one with a broken signature and one
 * signed but for another image. Prints each outcome.
 */
@RunWith(RobolectricTestRunner::class)
class FaceExample {

    @Test
    fun initialiseAndJudgeResponses() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val server = SignedPayloads()
        val sdk = SDK.getInstance()
        sdk.initialize(activity, EFRSDKConfigurationData(
            EFRSDKConfigurationData.ConfigurationData(server.configuration(activity.packageName)), null)
        ) { println("initialisation: $it") }
        shadowOf(Looper.getMainLooper()).idle()
        println("initialised: ${sdk.isSDKInitialized()}, version: ${sdk.getVersion()}")
        println("start: " + runCatching { sdk.startProcess({}, {}) }.exceptionOrNull())

        sdk.completionHandler = SDK.CompletionHandler { println("verdict on a broken signature: $it") }
        val signed = server.response("aGFzaA==", true)
        sdk.executionFeedback.execute(EFRSDKResponseData(signed.substringBeforeLast('.') + ".AAAA"))
        sdk.completionHandler = SDK.CompletionHandler { println("verdict on another image: $it") }
        sdk.executionFeedback.execute(EFRSDKResponseData(signed))
    }
}
