/*
 * fromTable returns the shared EMPTY instance for a table with no rows, and a separate instance as
 * soon as the table holds one Requirement.
 */
package requirements

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import tables.Requirement
import tables.RequirementTable

class RequirementsTest {

    @Test
    fun anEmptyTableSharesEmpty() {
        assertSame(Requirements.EMPTY, Requirements.fromTable(RequirementTable(emptyList())))
        assertNotSame(Requirements.EMPTY, Requirements.fromTable(RequirementTable(listOf(Requirement()))))
    }
}
