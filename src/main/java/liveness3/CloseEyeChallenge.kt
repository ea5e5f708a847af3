/*
 * Implements an eyes-closed challenge. Each frame whose larger of scaleX and scaleY is below 0.3
 * is tagged with EyesClosedStatus before the base processing runs, and the same test decides
 * whether checkFace passes. Status matching rejects any list containing that tag, and the tag also
 * switches the hint to an open-eyes prompt.
 */
package liveness3

import liveness3.LivenessAction.ActionListener as ChallengeListener
import com.calnevia.live.core.model.PureLiveMediaTag as ChallengeType
import customization.Resources as Resources2
import android.util.Size
import liveness.AnalysisCallback

@OptIn(ExperimentalProcessors::class)
internal class CloseEyeChallenge(
    listener: ChallengeListener,
    actionParameters: ActionParameters
) : LivenessAction(listener, actionParameters) {
    override val actionKind: ChallengeType
        get() = ChallengeType.VideoSelfieEyes

    override val instruction: Hint = Hint(Resources2.LocalizedStrings.closeEyes, icons.closeEye)

    object EyesClosedStatus : ActionStatus

    override fun processFrame(
        analyzedSize: Size,
        faceData: AnalysisCallback.AnalysisResult,
        pureFaceData: AnalysisCallback.AnalysisResult,
        statusesFromDescedants: List<ActionStatus>
    ) {
        // The descendant statuses are not forwarded, so only EyesClosedStatus or an empty list
        // goes up. For example, scales 0.2 and 0.25 give a max of 0.25 < 0.3, so the status is
        // added.
        super.processFrame(
            analyzedSize, faceData, pureFaceData,
            listOfNotNull(
                if (maxOf(faceData.scaleX, faceData.scaleY) < 0.3)
                    EyesClosedStatus
                else
                    null
            )
        )
    }

    override fun checkFace(
        faceData: AnalysisCallback.AnalysisResult,
        statuses: List<ActionStatus?>
    ) = maxOf(faceData.scaleX, faceData.scaleY) < 0.3

    /**
     * The base match must hold and no eyes-closed tag may be present.
     */
    override fun matchesStatuses(statuses: List<ActionStatus?>) =
        super.matchesStatuses(statuses) && !statuses.contains(EyesClosedStatus)

    /**
     * Null means no custom hint applies to this frame.
     */
    override fun getCustomHint(statuses: List<ActionStatus?>): Hint? {
        if (statuses.contains(EyesClosedStatus)) {
            return Hint(Resources2.LocalizedStrings.openEyes, icons.openEye)
        }
        return null
    }
}
