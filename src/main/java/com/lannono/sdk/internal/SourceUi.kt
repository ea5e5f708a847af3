/*
 * Maps a touch point on a PatternView grid to a dot and extends the view's current pattern.
 * findDot first picks the row, then the column whose central hit area contains the point. It
 * rejects dots already in the pattern. When the pattern is not empty, it also adds the dot in
 * between for a two-step jump, then selects, animates and reports the new dot with haptic
 * feedback.
 */
package com.lannono.sdk.internal

import android.view.HapticFeedbackConstants
import com.lannono.sdk.authentication.ui.pattern.PatternView
import kotlin.math.abs

class SourceUi(val patternView: PatternView) {

    // Finds the free dot under the touch point and adds it to the pattern, together with the
    // dot jumped over when the move skips one.
    fun findDot(eventX: Float, eventY: Float): Dot? {
        var row = -1
        var column = -1

        val squareHeight = patternView.currentHeight

        // Only the middle 60% of each cell is a hit area. With a cell height of 100, the radius is
        // 60 and the overhang 20, so row 0 accepts y from paddingTop+20 to paddingTop+80.
        val touchRadius = squareHeight * CONTENT_SCALE
        val rowOverhang = (squareHeight - touchRadius) / 2f

        // Work out if touch point is within any of the rows (plus overhang)
        for (patternRowIndex in 0 until patternView.gridDimension) {
            val top = rowOverhang + patternView.paddingTop + squareHeight * patternRowIndex.toFloat()
            if (eventY in top..top + touchRadius) {
                row = patternRowIndex
                break
            }
        }

        // Points in the gaps between bands or outside the grid return null without changing the
        // pattern.
        if (row < 0) {
            return null
        }

        val squareWidth = patternView.currentWidth

        val touchWidth = squareWidth * CONTENT_SCALE
        val columnOverhang = (squareWidth - touchWidth) / 2f
        // Work out if touch point is within any of the columns (plus overhang)
        for (patternColumnIndex in 0 until patternView.gridDimension) {
            val left = columnOverhang + patternView.paddingLeft + squareWidth * patternColumnIndex.toFloat()
            if (eventX in left..left + touchWidth) {
                column = patternColumnIndex
                break
            }
        }

        if (column < 0) {
            return null
        }

        // A dot already in the pattern yields null, so passing over a used dot adds nothing.
        val nextDot = if (!patternView.currentPattern.contains(Dot.of(row, column))) {
            Dot.of(row, column)
        } else {
            null
        }

        val nextDotRequest = nextDot ?: return null

        val currentPattern = patternView.currentPattern

        var skippedDot: Dot? = null

        if (currentPattern.isNotEmpty()) {
            val startPoint = currentPattern.last()

            // correct any knights move
            val rowOffset = nextDotRequest.row - startPoint.row
            val colOffset = nextDotRequest.column - startPoint.column
            // From (0,0) to (2,2) both flags are true and the corrected dot is (1,1); to (2,0) it
            // is (1,0). From (0,0) to (2,1) or (0,1) neither flag holds and the corrected dot is
            // the start point itself.
            val isKnightsMove = (abs(rowOffset) == 2) && (abs(colOffset) != 1)
            val isReverseKnightsMove = (abs(colOffset) == 2) && (abs(rowOffset) != 1)
            val correctedRowOffset = if (isKnightsMove) {
                startPoint.row + if (rowOffset > 0) 1 else -1
            } else {
                startPoint.row
            }
            val correctedColumnOffset = if (isReverseKnightsMove) {
                startPoint.column + if (colOffset > 0) 1 else -1
            } else {
                startPoint.column
            }

            val nextDotCorrected: Dot = Dot.of(correctedRowOffset, correctedColumnOffset)

            skippedDot = nextDotCorrected
        }

        if (skippedDot != null) {
            // When no jump was corrected, skippedDot equals the last pattern dot, which this check
            // skips, so nothing is added twice.
            if (!patternView.currentPattern.contains(skippedDot)) {
                skippedDot.selected = true
                patternView.addToCurrentPattern(skippedDot)
                patternView.startDotSelectedAnimation(skippedDot)
                patternView.notifyPatternProgress()
            }
        }

        // The skipped dot is added before the new one, so the pattern keeps the order in which the
        // dots were crossed.
        return nextDotRequest.apply { selected = true }.also {
            patternView.addToCurrentPattern(it)
            patternView.startDotSelectedAnimation(it)
            patternView.notifyPatternProgress()
            // These flags request feedback even when the view or system haptic settings are off.
            patternView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING or HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        }
    }

    companion object {

        private const val CONTENT_SCALE = 0.6f
    }
}
