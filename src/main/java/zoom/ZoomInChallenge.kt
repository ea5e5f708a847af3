/*
 * Challenge of the liveness check: the face comes closer to the camera. It passes once the frame's statuses, which
 * LivenessAction.processFrame derives from the face position, contain TooClose.
 */
package zoom

import com.bridenix.personalbanking.R
import com.calnevia.live.core.model.PureLiveMediaTag as ChallengeType
import liveness.AnalysisCallback
import liveness3.ExperimentalProcessors
import liveness3.LivenessAction

@OptIn(ExperimentalProcessors::class)
internal class ZoomInChallenge(
    listener: ActionListener,
    actionParameters: ActionParameters
) : LivenessAction(listener, actionParameters) {
    override val actionKind: ChallengeType
        get() = ChallengeType.VideoSelfieZoomIn

    override val instruction = Hint(R.string.hint_zoom_in, icons.zoomIn)

    override fun checkFace(
        data: AnalysisCallback.AnalysisResult,
        statuses: List<ActionStatus?>
    ) = statuses.contains(TooClose)
}
