/*
 * The indicator is given a root view that holds the slot container, a code deque of capacity four,
 * and a description format. Each refresh brings the slots and their description in line with the
 * deque's current contents.
 */
package com.lannono.sdk.internal

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import callsign.api.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The code-entry progress: one slot per digit of the buffer, filled as digits are entered. */
@RunWith(RobolectricTestRunner::class)
class PatternProgressIndicatorTest {

    @Test
    fun slotsFollowTheEnteredDigits() {
        val context = RuntimeEnvironment.getApplication()
        // The slot container is not passed in, so the indicator finds it by this id inside the
        // root.
        val slots = LinearLayout(context).apply { id = ViewIds.patternSlots }
        val root = FrameLayout(context).apply { addView(slots) }
        val code = IntArrayDeque(4)
        val indicator = PatternProgressIndicator(root, true, code, "%d of %d")

        code.add(3)
        code.add(5)
        indicator.refresh()

        assertEquals(4, slots.childCount)
        assertEquals(listOf("3", "5", "＿", "＿"), (0 until 4).map { (slots.getChildAt(it) as TextView).text.toString() })
        // The format is filled with the entered count and the capacity: two digits out of four
        // give "2 of 4".
        assertEquals("2 of 4", slots.contentDescription)

        code.removeLast()
        indicator.refresh()
        assertEquals("＿", (slots.getChildAt(1) as TextView).text.toString())
    }
}
