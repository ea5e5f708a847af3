/*
 * The outline of the detected document, in preview coordinates, drawn as the overlay's background.
 */
package com.fenvabex.mdr.scanner

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable

/**
 * Draws the corners as one closed outline, stroked 6 pixels wide with anti-aliasing in the given
 * colour; setAlpha and setColorFilter change this same paint for later draws.
 */
internal class DrawableLine(private val corners: List<PointF>, color: Int) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.STROKE
        strokeWidth = 6f
    }

    override fun draw(canvas: Canvas) {
        // An empty corner list draws nothing instead of failing on corners[0].
        if (corners.isEmpty()) return
        val path = Path()
        path.moveTo(corners[0].x, corners[0].y)
        for (corner in corners.drop(1)) path.lineTo(corner.x, corner.y)
        // Closing adds the edge from the last corner back to the first, so four corners give four
        // sides.
        path.close()
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Always reports translucent, whatever alpha is set.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
