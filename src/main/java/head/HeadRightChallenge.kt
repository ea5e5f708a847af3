/*
 * Challenge of the liveness check: the head turns right. It passes once the frame's statuses, which
 * LivenessAction.processFrame derives from the face position, contain HeadRight.
 */
package head

import com.bridenix.personalbanking.R
import com.calnevia.live.core.model.PureLiveMediaTag as ChallengeType
import liveness.AnalysisCallback
import liveness3.ExperimentalProcessors
import liveness3.LivenessAction

@OptIn(ExperimentalProcessors::class)
internal class HeadRightChallenge(
    listener: ActionListener,
    actionParameters: ActionParameters
) : LivenessAction(listener, actionParameters) {
    override val actionKind: ChallengeType
        get() = ChallengeType.VideoSelfieRight

    override val instruction = Hint(R.string.liveness_head_right, icons.arrowRight)

    override fun checkFace(
        data: AnalysisCallback.AnalysisResult,
        statuses: List<ActionStatus?>
    ) = statuses.contains(HeadRight)
}
