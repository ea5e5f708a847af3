/*
 * Paints a solid colour over everything outside a rectangle within a view of the given size,
 * leaving the rectangle clear, as four bands that do not overlap.
 */
package com.fenvabex.mdr.scanner

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class MaskOverlayDrawable(
    maskRect: RectF,
    private val width: Int,
    private val height: Int,
    color: Int
) : Drawable() {

    /**
     * Edges are truncated to whole pixels, so 10.9 becomes 10.
     */
    private val left    = maskRect.left.toInt()
    private val right   = maskRect.right.toInt()
    private val top     = maskRect.top.toInt()
    private val bottom  = maskRect.bottom.toInt()
    private val borderWidth = 8f

    init {
        (right - left).coerceAtMost(bottom - top)
    }

    private val fillPaint = Paint().apply {
        setColor(color)
    }

    private val borderPaint = Paint().apply {
        setColor(Color.YELLOW)
        strokeWidth = borderWidth
    }

    /**
     * Top and bottom bands span the full width, while the side bands run only between top and
     * bottom, so no pixel is painted twice and a translucent colour stays even.
     */
    override fun draw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), top.toFloat(), fillPaint)
        canvas.drawRect(0f, bottom.toFloat(), width.toFloat(), height.toFloat(), fillPaint)
        canvas.drawRect(0f, top.toFloat(), left.toFloat(), bottom.toFloat(), fillPaint)
        canvas.drawRect(right.toFloat(), top.toFloat(), width.toFloat(), bottom.toFloat(), fillPaint)
    }


    /**
     * Only the fill paint takes the alpha.
     */
    override fun setAlpha(alpha: Int) {
        fillPaint.setAlpha(alpha)
    }

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit
    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
