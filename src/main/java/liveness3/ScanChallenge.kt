/*
 * Implements a scan challenge that passes only after the face is fixed and a 3600 ms delay has
 * elapsed. onFaceFixed tells the listener that scanning began and schedules a background task that
 * sets isScanned, which checkFace then returns.
 */
package liveness3

import liveness3.LivenessAction.ActionListener as ChallengeListener
import com.calnevia.live.core.model.PureLiveMediaTag as ChallengeType
import customization.Resources as Resources2
import liveness.AnalysisCallback
import app.util2.runAfterDelay

@OptIn(ExperimentalProcessors::class)
internal class ScanChallenge(
    listener: ChallengeListener,
    actionParameters: ActionParameters
) : LivenessAction(listener, actionParameters) {
    override val actionKind: ChallengeType
        get() = ChallengeType.VideoSelfieScan

    override val instruction = Hint(Resources2.LocalizedStrings.defaultInstruction)

    /**
     * Set only by the delayed task, and never reset once true.
     */
    private var isScanned = false

    override fun checkFace(
        faceData: AnalysisCallback.AnalysisResult,
        statuses: List<ActionStatus?>
    ): Boolean = isScanned

    override fun onFaceFixed(
        faceData: AnalysisCallback.AnalysisResult,
        pureFaceData: AnalysisCallback.AnalysisResult
    ) {
        // Base handling runs before the listener is notified and the delay starts.
        super.onFaceFixed(faceData, pureFaceData)
        listener.onFinished()
        // Marks the scan as complete after a fixed delay.
        runAfterDelay(3600L) { isScanned = true }
    }
}
