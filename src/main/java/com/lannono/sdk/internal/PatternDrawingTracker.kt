/*
 * Records the cells of the pattern being drawn on the pattern screen (PatternFragment feeds it
 * through its view model's drawingTracker): start begins a drawing, addCell adds a cell by row
 * and column, and finish hands the drawn cells to the PATTERN authenticator as the step's
 * response, one grid index (row * 3 + column) per cell.
 */
package com.lannono.sdk.internal

import com.lannono.arocontroller.model.RequirementResultType

class PatternDrawingTracker(private val displayState: DisplayState) {

    private val cells = ArrayList<Int>()

    fun start() {
        cells.clear()
    }

    fun addCell(row: Int, column: Int) {
        cells.add(row * GRID_SIZE + column)
    }

    fun finish() {
        displayState.completeWithOutcome(RequirementResultType.SUCCESS, cells.joinToString(""), null)
        cells.clear()
    }

    private companion object {
        const val GRID_SIZE = 3
    }
}
