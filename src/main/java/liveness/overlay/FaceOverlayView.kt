/*
 * Draws the dimmed layer over the camera preview, with a transparent face frame cut out of it,
 * plus an optional one-sided hint gradient, an animated scan band and a short full-view flash.
 * onSizeChanged computes viewRect, ovalRect and the smaller innerRect; onDraw and startScan read
 * them, and the gradientOrientation setter builds its shader from innerRect, so it must run after
 * sizing. startScan drives a ValueAnimator whose updates rebuild scanPaint, start the flash once
 * and report to flashListener, while stopScan clears that state. Colours, stroke width, padding
 * and frame shape come from LivenessSdk.getConfig().
 */
package liveness.overlay

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.util2.dpToPx
import app.util2.runAfterDelay
import customization.CustomizationColor
import customization.GeometryType
import customization.Side
import customization.UiCustomization
import liveness2.LivenessSdk
import com.bridenix.personalbanking.R
import kotlin.math.roundToInt

open class FaceOverlayView : View {
    /**
     * Gets onFlashStart when the scan band nears the bottom of the frame, then onScanComplete 150
     * ms later when the flash ends.
     */
    interface FlashListener {
        fun onScanComplete()
        fun onFlashStart()
    }

    companion object {
        /**
         * Share of the view height used as the base length for the frame size in onSizeChanged.
         */
        private const val heightFraction = 0.75f
    }

    /**
     * When true, onDraw picks the aligned stroke colour; setting it redraws.
     */
    var faceFitted: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    internal var debugVisualization: Boolean = false
    internal var faceRect: RectF? = null
    internal val ovalRect = RectF()
    /**
     * Frame width as a share of the scaled height. ovalRect is computed from it only in
     * onSizeChanged, so a later change redraws but does not resize the frame.
     */
    internal var relativeWidth = 0.55f
        set(value) {
            if (value != field) invalidate()
            field = value
        }
    internal var gradientOrientation: Side? = null
        set(value) {
            // Same value or null: stores it and returns without building a new shader; null also
            // drops the current hint gradient.
            if (field == value || value == null) {
                if (value == null) gradientPaint = null
                field = value
                invalidate()
                return
            }
            // Each side fades from the hint colour to transparent across 30% of innerRect,
            // starting at that edge and pointing inward; e.g. TOP with innerRect from y 100 to
            // 1100 is transparent from y 400 on.
            gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)

            when (value) {
                Side.TOP -> {
                    LinearGradient(
                        0F,
                        innerRect.top,
                        0F,
                        innerRect.top + innerRect.height() * 0.3F,
                        intArrayOf(
                            hintAnimation.hintGradientColor.getColor(
                                context,
                                hintAnimation.hintGradientOpacity,
                            ),
                            Color.TRANSPARENT,
                        ),
                        null,
                        Shader.TileMode.CLAMP
                    )
                }
                Side.BOTTOM -> {
                    LinearGradient(
                        0F,
                        innerRect.bottom,
                        0F,
                        innerRect.bottom - innerRect.height() * 0.3F,
                        intArrayOf(
                            hintAnimation.hintGradientColor.getColor(
                                context,
                                hintAnimation.hintGradientOpacity,
                            ),
                            Color.TRANSPARENT,
                        ),
                        null,
                        Shader.TileMode.CLAMP
                    )
                }
                Side.LEFT -> {
                    LinearGradient(
                        innerRect.left,
                        0F,
                        innerRect.left + innerRect.width() * 0.3F,
                        0F,
                        intArrayOf(
                            hintAnimation.hintGradientColor.getColor(
                                context,
                                hintAnimation.hintGradientOpacity,
                            ),
                            Color.TRANSPARENT,
                        ),
                        null,
                        Shader.TileMode.CLAMP
                    )
                }
                Side.RIGHT -> {
                    LinearGradient(
                        innerRect.right,
                        0F,
                        innerRect.right - innerRect.width() * 0.3F,
                        0F,
                        intArrayOf(
                            hintAnimation.hintGradientColor.getColor(
                                context,
                                hintAnimation.hintGradientOpacity,
                            ),
                            Color.TRANSPARENT,
                        ),
                        null,
                        Shader.TileMode.CLAMP
                    )
                }
            }.let {
                gradientPaint!!.shader = it
                invalidate()
            }
            field = value
        }
    /**
     * Frame bounds pulled in by gradientPadding on every side; the hint gradient and the scan band
     * are drawn here.
     */
    private var innerRect = RectF()

    /**
     * Whole-view rectangle for the background and the flash, set in onSizeChanged.
     */
    private val viewRect = RectF()
    private val clearPaint: Paint
    private val backgroundPaint: Paint
    private val flashPaint: Paint
    private val strokePaint: Paint
    /**
     * Not-aligned stroke colour; onDraw resolves it on every frame, so refreshColors only has to
     * replace it.
     */
    private var strokeColor: CustomizationColor

    /**
     * Kept so a new startScan or stopScan can cancel the running animation.
     */
    private var scanAnimator: ValueAnimator? = null
    private var scanPaint: Paint? = null
    private var gradientPaint: Paint? = null
    private var scanFinished = false
    private var flashOn = false
    internal var flashListener: FlashListener? = null
    private val faceFrameCustomization = LivenessSdk.getConfig().customization.faceFrameCustomization
    private val hintAnimation = LivenessSdk.getConfig().customization.hintAnimation

    constructor(context: Context) : super(context, null)

    /**
     * Only this constructor turns on drawing and a hardware layer; the CLEAR xfermode in onDraw
     * erases pixels of the view's layer, letting the preview underneath show through the frame.
     */
    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : super(context, attrs, 0) {
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    init {
        // Erases rather than paints; used to cut the frame out of the background.
        clearPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.TRANSPARENT
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }

        val backgroundCustomization = LivenessSdk.getConfig().customization.backgroundCustomization

        backgroundPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                color =
                    backgroundCustomization.backgroundColor.getColor(
                        context,
                        backgroundCustomization.backgroundAlpha,
                    )
            }
        flashPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = -0xff0100
            }
        strokeColor = faceFrameCustomization.strokeFaceNotAlignedColor
        strokePaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                // Width in dp converted to pixels; onSizeChanged also widens ovalRect by it.
                strokeWidth = dpToPx(faceFrameCustomization.strokeWidth, context)
                color = strokeColor.getColor(context, faceFrameCustomization.strokeAlpha)
            }
    }

    private fun setFlash(flash: Boolean) {
        flashOn = flash
        invalidate()
    }

    fun refreshColors(context: Context) {
        // Background colour comes from a new UiCustomization with no alpha argument, while the
        // stroke colour is read again from the SDK config.
        val backgroundCustomization = UiCustomization().backgroundCustomization

        backgroundPaint.color =
            backgroundCustomization.backgroundColor.getColor(
                context,
            )
        strokeColor =
            LivenessSdk.getConfig().customization.faceFrameCustomization.strokeFaceNotAlignedColor
        invalidate()
    }

    fun startScan(time: Long) {
        scanAnimator?.cancel()
        // Runs from the frame top to the bottom and back over time ms, using the ovalRect measured
        // at this call.
        val animator =
            ValueAnimator.ofFloat(ovalRect.top, ovalRect.bottom, ovalRect.top).apply {
                interpolator = AccelerateDecelerateInterpolator()
                scanFinished = false
                duration = time
                addUpdateListener {
                    val value = it.animatedValue as Float
                    // A new gradient band each frame, 12% of the frame height tall and starting at
                    // the animated y; a 1300 px frame gives a 156 px band.
                    scanPaint =
                        Paint(Paint.ANTI_ALIAS_FLAG).apply {
                            shader =
                                LinearGradient(
                                    0F,
                                    value,
                                    0F,
                                    value + ovalRect.height() * 0.12F,
                                    intArrayOf(
                                        resources.getColor(R.color.liveness_overlay_gradient_edge),
                                        resources.getColor(R.color.liveness_overlay_gradient_center),
                                        resources.getColor(R.color.liveness_overlay_gradient_edge),
                                    ),
                                    null,
                                    Shader.TileMode.CLAMP,
                                )
                        }

                    // Flash once when the scan line comes within 100px of the bottom
                    if ((ovalRect.bottom - value) < 100 && !flashOn && !scanFinished) {
                        // scanFinished keeps the flash to one per scan even though several frames
                        // fall inside the bottom 100 px.
                        scanFinished = true
                        setFlash(true)
                        flashListener?.onFlashStart()
                        // After 150 ms the flash ends and the listener is told the scan is
                        // complete.
                        runAfterDelay(150) {
                            setFlash(false)
                            flashListener?.onScanComplete()
                            invalidate()
                        }
                    }

                    invalidate()
                }
                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) = Unit

                        override fun onAnimationEnd(animator: Animator) {
                            // Drops the band once the animation ends, so onDraw stops drawing it.
                            scanPaint = null
                        }

                        override fun onAnimationCancel(animator: Animator) = Unit

                        override fun onAnimationRepeat(animator: Animator) = Unit
                    },
                )
            }
        animator.start()
        scanAnimator = animator
    }

    fun stopScan() {
        // Resets the flash and scanFinished so the next startScan can flash again.
        scanAnimator?.cancel()
        scanPaint = null
        setFlash(false)
        scanFinished = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // While the flash is on, only the flash rectangle is drawn; the frame, gradients and band
        // are skipped for those frames.
        if (flashOn) {
            canvas.drawRect(viewRect, flashPaint)
            return
        } else {
            canvas.drawRect(viewRect, backgroundPaint)
        }

        strokePaint.color =
            (if (faceFitted) {
                faceFrameCustomization.strokeFaceAlignedColor
            } else {
                strokeColor
            }).getColor(context, faceFrameCustomization.strokeAlpha)
        // Android draws a stroke width of 0 as a one-pixel hairline, so the colour is made
        // transparent to hide it.
        if (strokePaint.strokeWidth == 0f) strokePaint.color = Color.TRANSPARENT
        when (val faceFrameGeometry = faceFrameCustomization.geometryType) {
            is GeometryType.Unspecified -> {
                // Erase the frame area first, then draw the outline over it, then the hint
                // gradient inside the inset bounds.
                canvas.drawOval(ovalRect, clearPaint)
                canvas.drawOval(ovalRect, strokePaint)
                gradientPaint?.let {
                    canvas.drawOval(innerRect, it)
                }
            }
            is GeometryType.Rectangle -> {
                // Corner radius in dp converted to whole pixels, used for both x and y.
                val cornerRadius = dpToPx(faceFrameGeometry.cornersRadius, context).toInt().toFloat()
                canvas.drawRoundRect(ovalRect, cornerRadius, cornerRadius, clearPaint)
                canvas.drawRoundRect(ovalRect, cornerRadius, cornerRadius, strokePaint)
                gradientPaint?.let {
                    canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, it)
                }
            }
        }
        // The scan band is always drawn as an oval over innerRect, whatever the frame geometry.
        scanPaint?.let {
            canvas.drawOval(innerRect, it)
        }
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int,
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For a 1080x1920 view with relativeWidth 0.55: viewHeight is 1440 and padding 180;
        // 1440*0.55 = 792 is below 1026, so the x radius is 396, the y radius 634 and the centre
        // (540, 960).
        val viewHeight = height * heightFraction
        val padding = (viewHeight - width) / 2f

        // When the preferred width reaches 95% of the view width, the radius falls back to 90% of
        // the width halved, 486 px for a 1080 px view.
        val ovalXRadius =
            ((viewHeight * relativeWidth).takeIf { it < width * 0.95f }
                ?.div(2)
                ?: (width * 0.9f / 2)).roundToInt()
        val ovalYRadius = (ovalXRadius * 1.6f).roundToInt()
        // viewHeight / 2 minus half of (viewHeight - width) reduces to width / 2, so the frame is
        // always centred horizontally.
        val ovalCentreX = (viewHeight / 2f - padding).roundToInt()
        val ovalCentreY = (height / 2f).roundToInt()
        val gradientPadding = dpToPx(faceFrameCustomization.strokePadding, context) * 1.5f

        // Bounds grow by the stroke width on each side, so the centred stroke lies wholly outside
        // the computed radii.
        ovalRect.set(
            ovalCentreX - ovalXRadius - strokePaint.strokeWidth,
            (ovalCentreY - ovalYRadius) - strokePaint.strokeWidth,
            ovalCentreX + ovalXRadius + strokePaint.strokeWidth,
            (ovalCentreY + ovalYRadius) + strokePaint.strokeWidth,
        )

        // Same bounds pulled in by 1.5 times the stroke padding, so the gradients sit inside the
        // outline.
        innerRect.set(
            ovalCentreX - ovalXRadius - strokePaint.strokeWidth + gradientPadding,
            (ovalCentreY - ovalYRadius) - strokePaint.strokeWidth + gradientPadding,
            ovalCentreX + ovalXRadius + strokePaint.strokeWidth - gradientPadding,
            (ovalCentreY + ovalYRadius) + strokePaint.strokeWidth - gradientPadding,
        )

        viewRect.set(0f, 0f, w.toFloat(), h.toFloat())
    }
}
