/*
 * The liveness actions a check can ask for, by the names LivenessSdk.ChallengeType puts into the
 * screen's intent; each builds its challenge.
 */
package challenges

import head.HeadDownChallenge
import head.HeadLeftChallenge
import head.HeadRightChallenge
import head.HeadUpChallenge
import liveness3.BlankFaceChallenge
import liveness3.CloseEyeChallenge
import liveness3.LivenessAction
import liveness3.OneShotChallenge
import liveness3.ScanChallenge
import liveness3.SmileChallenge
import zoom.ZoomInChallenge
import zoom.ZoomOutChallenge

/**
 * The constant names are the strings forName accepts, so renaming one changes which name selects
 * it.
 */
enum class FaceAction {
    Smile, ZoomIn, ZoomOut, EyeBlink, HeadUp, HeadDown, HeadLeft, HeadRight, Scan, Blank, OneShot;

    /**
     * Each call builds a new challenge from the given listener and parameters; names do not always
     * match (EyeBlink builds CloseEyeChallenge, Blank builds BlankFaceChallenge), and the when is
     * exhaustive, so a new constant will not compile until it has a branch.
     */
    fun createAction(listener: LivenessAction.ActionListener, params: LivenessAction.ActionParameters): LivenessAction =
        when (this) {
            Smile -> SmileChallenge(listener, params)
            ZoomIn -> ZoomInChallenge(listener, params)
            ZoomOut -> ZoomOutChallenge(listener, params)
            EyeBlink -> CloseEyeChallenge(listener, params)
            HeadUp -> HeadUpChallenge(listener, params)
            HeadDown -> HeadDownChallenge(listener, params)
            HeadLeft -> HeadLeftChallenge(listener, params)
            HeadRight -> HeadRightChallenge(listener, params)
            Scan -> ScanChallenge(listener, params)
            Blank -> BlankFaceChallenge(listener, params)
            OneShot -> OneShotChallenge(listener, params)
        }

    companion object {
        /**
         * valueOf matches the exact, case-sensitive constant name and throws
         * IllegalArgumentException for any other string.
         */
        fun forName(name: String): FaceAction = valueOf(name)
    }
}
