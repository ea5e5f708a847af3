/*
 * Delegate that sets a string-resource role description on a view's node and, when disableClick is
 * set, strips its click action.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

internal class RoleDescriptionDelegate(
    private val disableClick: Boolean,
    private val context: Context,
    @StringRes private val roleDescriptionRes: Int,
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        // Super runs first so the default node is filled before click is removed; the role string
        // is looked up on every node build.
        super.onInitializeAccessibilityNodeInfo(host, info)
        if (disableClick) {
            info.isClickable = false
            info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
        }
        info.roleDescription = context.getString(roleDescriptionRes)
    }
}
