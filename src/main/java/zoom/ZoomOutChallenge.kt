/*
 * Challenge of the liveness check: the face moves away from the camera. It passes once the frame's statuses, which
 * LivenessAction.processFrame derives from the face position, contain TooFar.
 */
package zoom

import com.bridenix.personalbanking.R
import com.calnevia.live.core.model.PureLiveMediaTag as ChallengeType
import liveness.AnalysisCallback
import liveness3.ExperimentalProcessors
import liveness3.LivenessAction

@OptIn(ExperimentalProcessors::class)
internal class ZoomOutChallenge(
    listener: ActionListener,
    actionParameters: ActionParameters
) : LivenessAction(listener, actionParameters) {
    override val actionKind: ChallengeType
        get() = ChallengeType.VideoSelfieZoomOut

    override val instruction = Hint(R.string.hint_zoom_out, icons.zoomOut)

    override fun checkFace(
        data: AnalysisCallback.AnalysisResult,
        statuses: List<ActionStatus?>
    ) = statuses.contains(TooFar)
}
