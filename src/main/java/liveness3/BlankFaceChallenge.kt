/*
 * Defines a long-running challenge whose face check passes whenever the frame's statuses match, so
 * the face data itself is ignored. Its accessories threshold and lower limit come from AppContext
 * values when those are non-null, and otherwise fall back to the inherited values.
 */
package liveness3

import liveness3.LivenessAction.ActionListener as ChallengeListener
import com.calnevia.live.core.model.PureLiveMediaTag as ChallengeType
import customization.Resources as Resources2
import liveness.AnalysisCallback
import core.AppContext

/** Challenge that passes as soon as the statuses match. */
@OptIn(ExperimentalProcessors::class)
internal class BlankFaceChallenge(
    listener: ChallengeListener,
    actionParameters: ActionParameters
) : LivenessAction(listener, actionParameters) {
    override val actionKind: ChallengeType
        get() = ChallengeType.Blank

    override val instruction = Hint(Resources2.LocalizedStrings.defaultInstruction)
    override val isLongAction: Boolean
        get() = true

    override fun checkFace(
        faceData: AnalysisCallback.AnalysisResult,
        statuses: List<ActionStatus?>
    ) = matchesStatuses(statuses)

    /**
     * A null AppContext value keeps the base class threshold.
     */
    override val accessoriesThreshold: Float =
        AppContext.minConfidence ?: super.accessoriesThreshold

    override val lowerLimit: Float =
        AppContext.maxConfidence ?: super.lowerLimit
    /**
     * Constant, regardless of the frame.
     */
    override val scaleFactor: Float = 0.5f
}
