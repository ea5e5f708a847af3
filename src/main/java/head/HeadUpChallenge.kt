/*
 * Challenge of the liveness check: the face moves up. It passes once the frame's statuses, which
 * LivenessAction.processFrame derives from the face position, contain HeadUp.
 */
package head

import com.bridenix.personalbanking.R
import com.calnevia.live.core.model.PureLiveMediaTag as ChallengeType
import liveness.AnalysisCallback
import liveness3.ExperimentalProcessors
import liveness3.LivenessAction

@OptIn(ExperimentalProcessors::class)
internal class HeadUpChallenge(
    listener: ActionListener,
    actionParameters: ActionParameters
) : LivenessAction(listener, actionParameters) {
    override val actionKind: ChallengeType
        get() = ChallengeType.VideoSelfieHigh

    override val instruction = Hint(R.string.liveness_head_up, icons.arrowUp)

    override fun checkFace(
        data: AnalysisCallback.AnalysisResult,
        statuses: List<ActionStatus?>
    ) = statuses.contains(HeadUp)
}
