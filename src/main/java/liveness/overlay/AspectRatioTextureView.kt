/*
 * Sizes a camera preview TextureView to a fixed width-to-height ratio and then scales it so it
 * fills its parent's height. onMeasure fits the ratio inside the given bounds, onLayout turns the
 * parent-to-view height ratio into a uniform scale, and setAspectRatio asks for a new layout so
 * both run again.
 */
package liveness.overlay

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.TextureView
import android.view.View
import app.logging.LogDispatcher

/**
 * [TextureView] for the camera preview that keeps its aspect ratio and is scaled to fill the parent's height.
 */
open class AspectRatioTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextureView(context, attrs, defStyleAttr) {
    /**
     * Width-to-height ratio, 3:4 until setAspectRatio gets two positive values.
     */
    private var aspectRatio = Size(3, 4)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Factor that stretches the laid-out height to the parent's height, e.g. a 2000 px parent
        // over a 1440 px view gives about 1.39; without a View parent it stays 1.
        val scale = (parent as? View)?.takeIf { bottom > top }?.let { it.height.toFloat() / (bottom - top) } ?: 1f
        if (scaleX != scale || scaleY != scale) {
            LogDispatcher.logMessage("PureLiveLivenessSDK", "  preview scale - $scale")
            scaleX = scale
            scaleY = scale
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        // Cross-multiplied so the choice needs no division: 1080x2000 with 3:4 gives 4320 < 6000,
        // so height becomes 1080*4/3 = 1440 and the view is 1080x1440.
        if (width * aspectRatio.height < height * aspectRatio.width) {
            height = width * aspectRatio.height / aspectRatio.width
        } else {
            width = height * aspectRatio.width / aspectRatio.height
        }
        setMeasuredDimension(width, height)
    }

    fun setAspectRatio(width: Int, height: Int) {
        // Negative sizes throw; requestLayout below makes onMeasure use the new ratio.
        if (width < 0 || height < 0) throw IllegalArgumentException("Size cannot be negative.")
        // A zero dimension keeps the previous ratio
        Size(width, height).takeIf { it.width > 0 && it.height > 0 }?.let { aspectRatio = it }
        requestLayout()
    }
}
