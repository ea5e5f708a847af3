/*
 * Wraps a table's requirement list; the constructor is private, so instances come only from
 * fromTable or EMPTY, and zero-count tables share EMPTY.
 */
package requirements

import tables.Requirement
import tables.RequirementTable

class Requirements private constructor(private val requirements: List<Requirement>) {

    companion object {
        val EMPTY = Requirements(requirements = emptyList())

        fun fromTable(table: RequirementTable): Requirements {
            return if (table.requirementCount == 0) {
                EMPTY
            } else {
                Requirements(table.requirementList)
            }
        }
    }
}
