/*
 * Draws a square grid of dots that the user joins by dragging, and turns touch events into pattern
 * start, progress, completion and clear notifications for a registered callback. onTouchEvent
 * routes each touch through SourceUi and then updates the in-progress flag, the view
 * mode and the last finger position. onDraw repaints the whole view from that state: first the
 * dots, then a segment between each pair of consecutive dots, then a trailing segment to the
 * finger. Each PatternView keeps its own listener, in-progress flag and animated line end.
 */
package com.lannono.sdk.authentication.ui.pattern

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import callsign.api.ColorIds
import callsign.api.DimenResourceIds
import callsign.api.StringIds

import com.lannono.sdk.internal.BehaviorEvent
import com.lannono.sdk.internal.SdkComponents
import com.lannono.sdk.internal.Dot
import com.lannono.sdk.internal.AuthMetadata
import com.lannono.sdk.internal.OpenIdRequestCallback
import com.lannono.sdk.internal.PendingRequest
import com.lannono.sdk.internal.SourceUi

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class PatternView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val logger: AuthMetadata = SdkComponents.getInstance().getAuthMetadata()

    private var viewWidth: Float = 0f
    private var viewHeight: Float = 0f

    private var patternListener: OpenIdRequestCallback? = null

    private var anyCircles = false

    private var patternInProgress = false

    private var lineEndX = Float.MIN_VALUE
    private var lineEndY = Float.MIN_VALUE

    /**
     * Dots in the order they were selected; only addToCurrentPattern appends and only resetPattern
     * empties it.
     */
    private val mutablePattern = ArrayList<Dot>()
    /**
     * Returns the backing list itself, not a copy, so a listener holding it sees later additions
     * and the clearing done by resetPattern.
     */
    val currentPattern: List<Dot>
        get() {
            return mutablePattern
        }
    private val pathLine = Path()
    private var lineAnimator: ValueAnimator? = null
    val gridDimension = DEFAULT_PATTERN_GRID_DIMENSION

    private val dotOutsideCirclePaint = createDefaultPaint()
    private val dotMiddleCirclePaint = createDefaultPaint()
    private val dotInnerCirclePaint = createDefaultPaint()
    private val pathPaint = initializePaintConfiguration()

    private val fastOutSlowInInterpolator: Interpolator =
        AnimationUtils.loadInterpolator(context, android.R.interpolator.fast_out_slow_in)

    fun addToCurrentPattern(dot: Dot) {
        mutablePattern.add(dot)
    }

    fun clearPattern() {
        resetPattern()
    }

    private val patternTouchHandler = SourceUi(this)

    /**
     * The last finger position in view coordinates; -1 until the first touch is recorded.
     */
    private var inProgressX = -1f
    private var inProgressY = -1f
    private var patternViewMode = PatternViewMode.CORRECT

    init {
        isClickable = true
    }

    val currentHeight: Float
        get() {
            return viewHeight
        }

    val currentWidth: Float
        get() {
            return viewWidth
        }

    var inProgressXY: Pair<Float, Float>
        get() {
            return Pair(
                inProgressX,
                inProgressY
            )
        }
        set(xyPair) {
            inProgressX = xyPair.first
            inProgressY = xyPair.second
        }

    /**
     * Fades the trailing segment in as the finger moves away from the last dot, measured in cell
     * widths (viewWidth is one cell, not the whole view). Under 0.3 cells the result is 0; at 0.5
     * cells it is (0.5-0.3)*4 = 0.8, which gives 204; from 0.55 cells on it is 255.
     */
    private fun calculateLastSegmentAlpha(
        inProgressX: Float,
        inProgressY: Float,
        lastCellX: Float,
        lastCellY: Float
    ): Int {
        val diffX = inProgressX - lastCellX
        val diffY = inProgressY - lastCellY
        val dist = sqrt((diffX * diffX + diffY * diffY).toDouble()).toFloat()
        val fraction = dist / viewWidth
        return (min(1f, max(0f, (fraction - 0.3f) * 4f)) * 255).toInt()
    }

    private fun createDefaultPaint(): Paint {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isDither = true
        return paint
    }

    /**
     * Picks the colours for the three rings of one dot, then draws them. A selected dot gets an
     * outer ring blended 60% toward the highlight colour and a middle ring blended 30% from
     * background toward highlight. Each alpha comes from the view's own alpha property (0..1),
     * scaled to 0..255, except that a fully transparent inner colour stays transparent.
     */
    private fun drawCircle(
        canvas: Canvas,
        centerX: Float,
        centerY: Float,
        size: Float,
        partOfPattern: Boolean
    ) {
        dotOutsideCirclePaint.color = if (partOfPattern)
            ColorUtils.blendARGB(
                getCurrentColor(partOfPattern),
                ContextCompat.getColor(context, ColorIds.dotHighlight),
                primaryCircleBlendRatio
            ) else
            ContextCompat.getColor(context, ColorIds.dotOutline)

        dotOutsideCirclePaint.alpha = (alpha * 255).toInt()
        dotOutsideCirclePaint.isAntiAlias = true

        dotMiddleCirclePaint.color =
            if (partOfPattern) ColorUtils.blendARGB(
                ContextCompat.getColor(context, ColorIds.background),
                ContextCompat.getColor(context, ColorIds.dotHighlight),
                secondaryCircleBlendRatio
            )
            else
                ContextCompat.getColor(
                    context,
                    ColorIds.background
                )
        dotMiddleCirclePaint.alpha = (alpha * 255).toInt()

        dotInnerCirclePaint.color = getCurrentColor(partOfPattern)
        dotInnerCirclePaint.alpha = if (dotInnerCirclePaint.color == 0) 0 else (alpha * 255).toInt()

        drawCircleInCircle(canvas, centerX, centerY, size)
    }

    /**
     * Draws the rings from largest to smallest so each one covers the centre of the previous one.
     * With size 30 the middle ring has a radius of about 29.1 and the inner one about 6.7, so only
     * a thin outer ring stays visible.
     */
    private fun drawCircleInCircle(canvas: Canvas, centerX: Float, centerY: Float, size: Float) {
        canvas.drawCircle(centerX, centerY, size, dotOutsideCirclePaint)
        canvas.drawCircle(
            centerX,
            centerY,
            size / middleCircleScalingFactor,
            dotMiddleCirclePaint
        )
        canvas.drawCircle(
            centerX,
            centerY,
            size / innerCircleScalingFactor,
            dotInnerCirclePaint
        )
    }

    /**
     * Draws every cell, row by row. A dot is marked selected when an equal Dot from Dot.of is in
     * the pattern. The Y centre is truncated to an Int before OFFSET_Y (0) is added, which drops
     * its fractional part.
     */
    private fun drawDots(canvas: Canvas, currentPattern: List<Dot>) {
        val circleRadius = resources.getDimension(DimenResourceIds.dotRadius)
        for (row in 0 until gridDimension) {
            val centerY = getCenterYForRow(row)
            for (column in 0 until gridDimension) {
                val centerX = getCenterXForColumn(column)
                drawCircle(
                    canvas,
                    centerX,
                    centerY.toInt() + OFFSET_Y,
                    circleRadius,
                    currentPattern.contains(Dot.of(row, column))
                )
            }
        }
    }

    /**
     * Draws one separate segment for each dot after the first, from the previous dot's centre, and
     * returns the last dot's centre (0,0 when the pattern is empty). Setting the colour here also
     * resets the paint alpha that the trailing segment lowered on the previous frame.
     */
    private fun drawPath(canvas: Canvas, currentPattern: List<Dot>): Pair<Float, Float> {
        var lastCellCenterX = 0f
        var lastCellCenterY = 0f

        pathPaint.color =
            ColorUtils.blendARGB(
                ContextCompat.getColor(context, ColorIds.pathDefault),
                ContextCompat.getColor(context, ColorIds.pathBlend),
                pathColorBlendRatio
            )

        anyCircles = false
        for (dot in currentPattern) {
            // Cleared above and set to true here when a dot exists; onDraw
            // needs it before drawing the trailing segment.
            anyCircles = true

            val centerX = getCenterXForColumn(dot.column)
            val centerY = getCenterYForRow(dot.row)
            if (currentPattern.indexOf(dot) != 0) {
                pathLine.rewind()

                pathLine.moveTo(lastCellCenterX, lastCellCenterY)

                // Float.MIN_VALUE is the smallest positive float and serves as a marker for "not
                // set". While the line-end animation runs, the newest segment ends at the
                // animated point instead of the dot centre.
                val lineEnd = Pair(lineEndX, lineEndY)
                if (lineAnimator != null && currentPattern.indexOf(dot) == currentPattern.size - 1 &&
                    lineEnd.first != Float.MIN_VALUE && lineEnd.second != Float.MIN_VALUE) {
                    pathLine.lineTo(lineEnd.first, lineEnd.second)
                } else {
                    pathLine.lineTo(centerX, centerY)
                }

                canvas.drawPath(pathLine, pathPaint)
            }

            lastCellCenterX = centerX
            lastCellCenterY = centerY
        }

        return Pair(
            lastCellCenterX,
            lastCellCenterY
        )
    }

    /**
     * The cell centre is its padded origin plus half a cell. For example, with no padding and
     * 100-pixel cells, column 1 gives 100 + 50 = 150.
     */
    private fun getCenterXForColumn(column: Int): Float {
        return paddingLeft + column * viewWidth + viewWidth / 2f
    }

    private fun getCenterYForRow(row: Int): Float {
        return paddingTop + row * viewHeight + viewHeight / 2f
    }

    /**
     * Selected dots stay at the default colour while a drag is under way and only take the WRONG
     * or CORRECT colour afterwards. Any other mode returns 0, a fully transparent colour.
     */
    private fun getCurrentColor(partOfPattern: Boolean): Int {
        if (!partOfPattern || patternInProgress) return ContextCompat.getColor(
            context,
            ColorIds.dotDefault
        )

        return when (patternViewMode) {
            PatternViewMode.WRONG -> ContextCompat.getColor(
                context,
                ColorIds.dotWrong
            )

            PatternViewMode.CORRECT -> ContextCompat.getColor(
                context,
                ColorIds.dotCorrect
            )

            else -> 0
        }
    }

    private fun getMaxSize(width: Int, height: Int): Int {
        return if (height < width) height else width
    }

    /**
     * Makes the view square by using the smaller of the two resolved sides for both.
     */
    private fun getWidthAndHeight(widthMeasureSpec: Int, heightMeasureSpec: Int): Pair<Int, Int> {
        val width = resolveMeasured(widthMeasureSpec, suggestedMinimumWidth)
        val height = resolveMeasured(heightMeasureSpec, suggestedMinimumHeight)
        val minimum = min(width, height)

        return Pair(minimum, minimum)
    }

    private fun initializePaintConfiguration(): Paint = Paint().apply {
        color = ContextCompat.getColor(context, ColorIds.dotCorrect)
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = resources.getDimension(DimenResourceIds.pathStrokeWidth)
    }

    private fun notifyListenersComplete(pattern: List<Dot>) {
        patternListener?.onComplete(pattern)
    }

    private fun notifyListenersProgress() {
        patternListener?.onResult(currentPattern)
    }

    /**
     * Sends a behaviour event with code 8016 and the given message to the SDK's shared breadcrumb recorder
     * (PendingRequest).
     */
    private fun recordPatternInteractionInLogs(message: String) {
        PendingRequest
            .instance
            .addItem(BehaviorEvent(8016, message))
    }

    /**
     * EXACTLY uses the given size as is, and AT_MOST takes the larger of the given size and the
     * desired one. Any other mode, such as UNSPECIFIED, falls back to the desired size.
     */
    private fun resolveMeasured(measureSpec: Int, desired: Int): Int {
        val size = MeasureSpec.getSize(measureSpec)
        return when (MeasureSpec.getMode(measureSpec)) {
            MeasureSpec.EXACTLY -> size
            MeasureSpec.AT_MOST -> max(size, desired)
            else -> desired
        }
    }

    private fun sendAccessEvent(resId: Int) { announceForAccessibility(context.getString(resId)) }

    /**
     * Moves the line end from the finger position to the dot centre over 190 ms,
     * invalidating the view on every frame. At an eased value of 0.5 with the finger at 100 and
     * the centre at 200, the end is at 150. The field is cleared when the animation ends, but
     * lineEndX and lineEndY keep their last values.
     */
    private fun startLineEndAnimation(
        inProgressX: Float,
        inProgressY: Float,
        centerX: Float,
        centerY: Float
    ) {
        val animator: ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        val view = this
        animator.addUpdateListener({ animation: ValueAnimator? ->
            val animatedValue = animation!!.animatedValue as Float
            lineEndX = inProgressX * (1 - animatedValue) + centerX * animatedValue
            lineEndY = inProgressY * (1 - animatedValue) + centerY * animatedValue
            view.invalidate()
        })
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                lineAnimator = null
            }
        })
        animator.interpolator = fastOutSlowInInterpolator
        animator.duration = DEFAULT_DOT_ANIMATION_DURATION
        animator.start()
        lineAnimator = animator
    }

    /**
     * Tells this view's callback that the pattern was cleared.
     */
    fun notifyPatternCleared() {
        patternListener?.onError()
    }

    /**
     * Logs the completion, announces it for accessibility, and then passes the live pattern list
     * to the callback.
     */
    fun notifyPatternDetected() {
        recordPatternInteractionInLogs("User interaction with pattern completed.")
        sendAccessEvent(StringIds.patternCompleted)
        notifyListenersComplete(currentPattern)
    }

    val isPatternInProgress: Boolean
        get() = patternInProgress

    internal fun notifyPatternProgress() {
        sendAccessEvent(StringIds.patternCellAdded)
        notifyListenersProgress()
    }

    internal fun notifyPatternStarted() {
        recordPatternInteractionInLogs("User interaction with pattern started.")
        sendAccessEvent(StringIds.patternStarted)
    }

    /**
     * Each frame redraws the background, the dots and the segments. The trailing segment to the
     * finger is drawn only while a drag is under way or in AUTO_DRAW mode, and only once drawPath
     * has seen a dot.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        pathLine.rewind()

        canvas.drawColor(ContextCompat.getColor(context, ColorIds.background))
        drawDots(canvas, currentPattern)

        val lastCell = drawPath(canvas, currentPattern)

        if ((patternInProgress || patternViewMode === PatternViewMode.AUTO_DRAW) && anyCircles) {
            pathLine.rewind()

            pathLine.moveTo(lastCell.first, lastCell.second)
            pathLine.lineTo(inProgressX, inProgressY)

            pathPaint.alpha =
                calculateLastSegmentAlpha(inProgressX, inProgressY, lastCell.first, lastCell.second)
            canvas.drawPath(pathLine, pathPaint)
        }
    }

    /**
     * Replaces the size from super with a square. For example, EXACTLY 900 by AT_MOST 1200 with
     * minimums of 0 resolves to 900 by 900.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        getWidthAndHeight(
            widthMeasureSpec,
            heightMeasureSpec
        ).apply { setMeasuredDimension(first, second) }
    }

    /**
     * Works out one cell's size from the shorter side minus padding. A 900 by 1200 view with no
     * padding gives 300-pixel cells for a 3 by 3 grid.
     */
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        val viewWidth: Int = getMaxSize(width, height)

        this.viewWidth = (viewWidth - paddingLeft - paddingRight).toFloat() / gridDimension
        this.viewHeight = (viewWidth - paddingTop - paddingBottom).toFloat() / gridDimension
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view does not take the touch, so the event goes on to other views.
        if (!isEnabled) {
            return false
        }
        // Works on the view held by the touch handler, which was built with this view.
        val touchedView = patternTouchHandler.patternView
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Every new press starts from an empty pattern in CORRECT mode.
                touchedView.resetPattern()
                val x = event.x
                val y = event.y
                if (patternTouchHandler.findDot(x, y) != null) {
                    touchedView.updatePatternInProgress(true)
                    touchedView.updatePatternViewMode(PatternViewMode.CORRECT)
                    touchedView.invalidate()
                } else {
                    touchedView.updatePatternInProgress(false)
                    touchedView.notifyPatternCleared()
                }
                touchedView.updateInProgressXY(x, y)
            }

            // Lifting with no dots selected reports nothing.
            MotionEvent.ACTION_UP -> {
                if (touchedView.currentPattern.isNotEmpty()) {
                    touchedView.updatePatternInProgress(false)
                    touchedView.notifyPatternDetected()
                    touchedView.invalidate()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Historical touch points followed by the current one
                val historySize = event.historySize
                // Replays the points batched into this event as well as the current one, so quick
                // swipes over a dot are still tested against it.
                val pointCount = historySize + 1
                val points = ArrayList<Pair<Float, Float>>(pointCount)
                for (index in 0 until pointCount) {
                    val x = if (index < historySize) event.getHistoricalX(index) else event.x
                    val y = if (index < historySize) event.getHistoricalY(index) else event.y
                    points.add(Pair(x, y))
                }
                var invalidateNeeded = false
                for ((x, y) in points) {
                    val hitDot = patternTouchHandler.findDot(x, y)
                    // The size is read after detectDot, so any dot that call adds is already
                    // counted.
                    val patternSize = touchedView.currentPattern.size
                    if (hitDot != null && patternSize == 1) {
                        touchedView.updatePatternInProgress(true)
                        touchedView.notifyPatternStarted()
                    }
                    // Compares against the position stored at the previous event, because
                    // inProgressXY is only updated after this loop.
                    val diffX = abs(x - touchedView.inProgressXY.first)
                    val diffY = abs(y - touchedView.inProgressXY.second)
                    if (diffX > 0f || diffY > 0f) {
                        invalidateNeeded = true
                    }
                    if (touchedView.isPatternInProgress && patternSize > 0) {
                        touchedView.invalidate()
                    }
                }
                // Stores only the newest point, which the trailing segment and the next comparison
                // use.
                touchedView.inProgressXY = Pair(event.x, event.y)
                if (invalidateNeeded) {
                    touchedView.invalidate()
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                touchedView.updatePatternInProgress(false)
                touchedView.resetPattern()
                touchedView.notifyPatternCleared()
            }

            else -> return false
        }

        return true
    }

    fun removePatternListener() {
        patternListener = null
    }

    /**
     * Does not change the in-progress flag; callers set that themselves.
     */
    fun resetPattern() {
        mutablePattern.clear()
        patternViewMode = PatternViewMode.CORRECT
        invalidate()
    }

    fun setPatternListener(listener: OpenIdRequestCallback) {
        patternListener = listener
    }

    fun setViewMode(patternViewModeToSet: PatternViewMode) {
        patternViewMode = patternViewModeToSet
        invalidate()
    }

    fun startDotSelectedAnimation(dot: Dot) {
        // Hidden dots get no line-end animation. The finger position is copied first so the
        // animation starts from where the finger was when the dot was selected.
        if (!dot.isHidden) {
            val inProgressX = inProgressX
            val inProgressY = inProgressY
            val centerX = getCenterXForColumn(dot.column)
            val centerY = getCenterYForRow(dot.row)

            startLineEndAnimation(inProgressX, inProgressY, centerX, centerY)
        }
    }

    fun updateInProgressXY(x: Float, y: Float) {
        this.inProgressX = x
        this.inProgressY = y
    }

    internal fun updatePatternInProgress(inProgress: Boolean) {
        patternInProgress = inProgress
    }

    internal fun updatePatternViewMode(viewMode: PatternViewMode) {
        patternViewMode = viewMode
    }

    companion object {

        private var TAG: String = PatternView::class.java.simpleName

        private const val primaryCircleBlendRatio = 0.6f

        private const val secondaryCircleBlendRatio = 0.3f

        private const val pathColorBlendRatio = 0.0f

        private const val DOT_SCALE = 1.0f

        private const val DOT_ALPHA = 1.0f

        private const val OFFSET_Y = 0.0f

        private const val middleCircleScalingFactor = 1.03f

        private const val innerCircleScalingFactor = 4.5f

        private const val DEFAULT_DOT_ANIMATION_DURATION: Long = 190

        private const val DEFAULT_PATTERN_DOT_COUNT = 3

        private const val DEFAULT_PATTERN_GRID_DIMENSION = 3
    }
}
