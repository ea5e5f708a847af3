/*
 * Checks the two AccessibilityUtils setters under Robolectric. Both give a view a role description
 * from a string resource, and only the keep-clickable one leaves the node clickable.
 */
package com.lannono.sdk.internal

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccessibilityUtilsTest {

    /**
     * Applies one setter to a fresh View, then has the delegate it installed fill a node that
     * starts clickable. A false isClickable afterwards therefore shows the delegate cleared it.
     * The !! fails if no delegate was installed.
     */
    private fun nodeOf(keepClick: Boolean): AccessibilityNodeInfoCompat {
        val context = RuntimeEnvironment.getApplication()
        val view = View(context)
        if (keepClick) AccessibilityUtils().setRoleDescriptionKeepClickable(view, context, android.R.string.ok)
        else AccessibilityUtils().setRoleDescription(view, context, android.R.string.ok)
        val info = AccessibilityNodeInfoCompat.obtain()
        info.isClickable = true
        ViewCompat.getAccessibilityDelegate(view)!!.onInitializeAccessibilityNodeInfo(view, info)
        return info
    }

    @Test
    fun roleDescriptionIsSetAndClickRemovedUnlessKept() {
        val removed = nodeOf(keepClick = false)
        // android.R.string.ok resolves to "OK" in Robolectric's default resources.
        assertEquals("OK", removed.roleDescription.toString())
        assertFalse(removed.isClickable)
        val kept = nodeOf(keepClick = true)
        assertEquals("OK", kept.roleDescription.toString())
        assertTrue(kept.isClickable)
    }
}
