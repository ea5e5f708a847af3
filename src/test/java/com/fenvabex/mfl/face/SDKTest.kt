/*
 * Runs the face SDK singleton against configurations made by SignedPayloads. The initialize helper
 * collects the feedback messages given to the callback, after idling the main looper so that
 * posted callbacks arrive. The first test shows which check refuses each configuration in turn: no
 * front camera, wrong bundle id, a signature from another key, and finally the liveness licence.
 * The second covers the result that stopProcess reports, its media deletion, and setLanguage
 * reaching the liveness SDK.
 */
package com.fenvabex.mfl.face

import android.hardware.Camera
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.fenvabex.mfl.face.model.EFRSDKConfigurationData
import com.fenvabex.mfl.face.model.FeedbackMessage
import com.fenvabex.mfl.face.model.ProcessStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

@RunWith(RobolectricTestRunner::class)
class SDKTest {

    /**
     * Each call builds a fresh list, so every assertion sees only the messages from that one
     * initialisation.
     */
    private fun initialize(activity: FragmentActivity, configuration: String): List<FeedbackMessage?> {
        val messages = mutableListOf<FeedbackMessage?>()
        SDK.getInstance().initialize(activity, EFRSDKConfigurationData(
            EFRSDKConfigurationData.ConfigurationData(configuration), null)) { messages += it }
        shadowOf(Looper.getMainLooper()).idle()
        return messages
    }

    @Test
    fun configurationIsCheckedThenTheLicenceRefused() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val server = SignedPayloads()
        // No camera has been registered yet, so a correctly signed configuration for this package
        // is still refused for hardware.
        assertEquals(listOf(FeedbackMessage.INCOMPATIBLE_HARDWARE), initialize(activity, server.configuration(activity.packageName)))

        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        assertEquals(listOf(FeedbackMessage.INVALID_CONFIGURATION), initialize(activity, server.configuration("other.app")))
        // Index 3 of data.iv.key.signature is the signature. A second SignedPayloads signs the
        // same JSON with a different RSA key, while index 4 still holds this server's public key,
        // so only the signature check can fail.
        val forged = server.configuration(activity.packageName).split(".").toMutableList()
        forged[3] = SignedPayloads().configuration(activity.packageName).split(".")[3]
        assertEquals(listOf(FeedbackMessage.INVALID_CONFIGURATION), initialize(activity, forged.joinToString(".")))
        // With hardware, bundle id and signature all accepted, initialisation reaches the liveness
        // licence, whose data is refused. The SDK therefore stays uninitialised.
        assertEquals(listOf(FeedbackMessage.INVALID_LICENSE), initialize(activity, server.configuration(activity.packageName)))
        assertFalse(SDK.getInstance().isSDKInitialized())
    }

    @Test
    fun stopProcessCancelsWithItsMediaDeletedAndLanguageReachesTheLivenessScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sdk = SDK.getInstance()
        // context is set by hand because this test never calls initialize.
        sdk.context = activity
        // The file sits in the private pl_media directory, which the assertions below require
        // stopProcess to clear.
        val media = java.io.File(activity.getDir("pl_media", android.content.Context.MODE_PRIVATE), "shot.jpg").apply { writeText("x") }
        val results = mutableListOf<Result?>()
        sdk.completionHandler = SDK.CompletionHandler { results += it }

        sdk.stopProcess()
        assertFalse(media.exists())
        // stopProcess reports exactly one Result through the completion handler: status STOPPED,
        // with ACTION_STOPPED first among the warnings.
        assertEquals(ProcessStatus.STOPPED, results.single()!!.bestFaceResult.status)
        assertEquals(FeedbackMessage.ACTION_STOPPED, results.single()!!.lastWarningMessage[0])

        // The liveness SDK takes a language once it is initialised, as SDK.initialize does.
        liveness2.LivenessSdk.initialize(activity, emptyList(), null)
        sdk.setLanguage(java.util.Locale("ar"), emptyList())
        assertEquals("ar", liveness2.LivenessSdk.getConfig().currentLocale)
    }
}
