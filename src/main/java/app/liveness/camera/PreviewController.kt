/*
 * The camera side of the liveness screen (LivenessCameraController): start the session with the
 * actions and limits, open the camera on the preview texture, record, stop and release.
 */
package app.liveness.camera

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.Size
import app.camera.LivenessSession
import java.util.LinkedList

interface PreviewController {
    var isShutDowned: Boolean
    var actionsDelegate: LivenessSession?
    var previewSize: Size?
    val scenarioSessionId: String

    fun start(
        context: Context,
        actions: LinkedList<String>,
        currentIndex: Int?,
        attempts: Int?,
        delegateListener: LivenessSession.SessionCallback
    )

    fun openCamera(previewSurfaceTexture: SurfaceTexture)
    fun startRecording(context: Context, fileName: String)
    fun stopRecording(cancel: Boolean)
    fun stop()
    fun onDestroy()
}
