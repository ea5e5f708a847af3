/*
 * Implements a smile challenge driven by the face's pitchAngle value. checkFace tracks the lowest
 * value seen and passes once the current value rises at least 0.4 above it. processFrame tags
 * frames above 0.3 with SmileStatus, which fails status matching and swaps in a stop-smiling hint.
 */
package liveness3

import liveness3.LivenessAction.ActionListener as ChallengeListener
import com.calnevia.live.core.model.PureLiveMediaTag as ChallengeType
import customization.Resources as Resources2
import android.util.Size
import liveness.AnalysisCallback

/** Measures increasing of pitch angle. */
@OptIn(ExperimentalProcessors::class)
internal class SmileChallenge(
    listener: ChallengeListener,
    actionParameters: ActionParameters
) : LivenessAction(listener, actionParameters) {
    override val actionKind: ChallengeType
        get() = ChallengeType.VideoSelfieSmile

    override val instruction = Hint(Resources2.LocalizedStrings.smile, icons.toSmile)

    object SmileStatus : ActionStatus

    /** Lowest value across frame to compare current value to. */
    private var lowestSmile = 1f

    override fun processFrame(
        analyzedSize: Size,
        faceData: AnalysisCallback.AnalysisResult,
        pureFaceData: AnalysisCallback.AnalysisResult,
        statusesFromDescedants: List<ActionStatus>
    ) {
        // Descendant statuses are not forwarded, and a missing pitchAngle counts as 0, which gives
        // no tag.
        super.processFrame(
            analyzedSize, faceData, pureFaceData,
            listOfNotNull(if ((faceData.pitchAngle ?: 0f) > 0.3) SmileStatus else null)
        )
    }

    override fun checkFace(
        faceData: AnalysisCallback.AnalysisResult,
        statuses: List<ActionStatus?>
    ): Boolean {
        val currentSmile = faceData.pitchAngle ?: 0f
        if (currentSmile < lowestSmile) {
            lowestSmile = currentSmile
        }
        // For example, a lowest value of 0 and a current value of 0.45 give 0.45 >= 0.4, so the
        // check passes. A missing pitchAngle counts as 0.
        return currentSmile >= lowestSmile + 0.4
    }

    /**
     * The base match must hold and no smile tag may be present.
     */
    override fun matchesStatuses(statuses: List<ActionStatus?>) =
        super.matchesStatuses(statuses) && !statuses.contains(SmileStatus)

    override fun getCustomHint(statuses: List<ActionStatus?>): Hint? {
        if (statuses.contains(SmileStatus)) {
            return Hint(Resources2.LocalizedStrings.stopSmiling, icons.fromSmile)
        }
        return null
    }
}
