/*
 * View binding of layout/liveness_activity (the liveness screen), as the view binding generator
 * would write it: one field per view with an id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.airbnb.lottie.LottieAnimationView
import com.bridenix.personalbanking.R
import liveness.overlay.AspectRatioTextureView
import liveness.overlay.FaceOverlayView

/**
 * The constructor is private, so only inflate builds a binding, and root is always the inflated
 * root of liveness_activity.
 */
class LivenessBinding private constructor(val root: ConstraintLayout) {
    /**
     * Each lookup runs once, during construction. findViewById returns null for an id the layout
     * lacks, and storing that in a non-null Kotlin property throws NullPointerException, so a
     * layout missing any of these ids fails at inflate rather than on first use.
     */
    val textureView: AspectRatioTextureView = root.findViewById(R.id.textureView)
    val overlay: FaceOverlayView = root.findViewById(R.id.overlay)
    val statusBar: View = root.findViewById(R.id.statusBar)
    val toolbar: RelativeLayout = root.findViewById(R.id.toolbar)
    val btnClose: ImageButton = root.findViewById(R.id.btnClose)
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    val hintGuideline: Guideline = root.findViewById(R.id.hintGuideline)
    val tvHint: TextView = root.findViewById(R.id.tvHint)
    val animationHint: LottieAnimationView = root.findViewById(R.id.animationHint)
    val ivLogo: ImageView = root.findViewById(R.id.ivLogo)
    val tvVersion: TextView = root.findViewById(R.id.tvVersion)
    val tvLog: TextView = root.findViewById(R.id.tvLog)
    val btnLog: Button = root.findViewById(R.id.btnLog)

    companion object {
        // The layout is inflated with no parent and without attaching, so the caller attaches root
        // itself. The cast throws ClassCastException if the layout's root is not a
        // ConstraintLayout.
        fun inflate(inflater: LayoutInflater): LivenessBinding =
            LivenessBinding(inflater.inflate(R.layout.liveness_activity, null, false) as ConstraintLayout)
    }
}
