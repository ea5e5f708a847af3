/*
 * One cell of the pattern grid, by row and column. Two dots are equal when they stand on the same
 * cell, whether or not they are selected.
 */
package com.lannono.sdk.internal

data class Dot(val row: Int, val column: Int) {
    var selected: Boolean = false
    var isHidden: Boolean = false

    companion object {
        @JvmStatic
        fun of(row: Int, column: Int): Dot = Dot(row, column)
    }
}
