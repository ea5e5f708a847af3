/*
 * Applies accessibility behavior to Android views: announcements, custom click-action labels,
 * heading semantics and role descriptions. Instance methods forward to the companion functions,
 * which do the work through ViewCompat. Heading and role description each install an
 * AccessibilityDelegateCompat, and a view holds one delegate at a time, so using both on the same
 * view keeps only the one applied last. Labels are resolved from the given Context when the
 * function runs, while role descriptions are resolved each time node info is built.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Utility class for applying accessibility-related behaviors.
 *
 * This helper centralizes logic for custom role descriptions, action labels,
 * heading semantics, and accessibility announcements.
 */
internal class AccessibilityUtils {

    /**
     * Announces the view's content description, or its text for a [TextView],
     * when accessibility is enabled.
     */
    fun announceOnEnable(view: View) {
        AccessibilityUtils.announceIfEnabled(view)
    }

    fun <T> setActionLabel(view: View, context: Context, @StringRes resId: Int, action: () -> T) {
        AccessibilityUtils.setActionLabel(view, context, resId, action)
    }

    fun setRoleDescription(view: View, context: Context, @StringRes resId: Int) {
        AccessibilityUtils.setRoleDescription(view, context, resId)
    }

    fun setRoleDescriptionKeepClickable(view: View, context: Context, @StringRes resId: Int) {
        // Routes to the four-argument overload, which keeps the click action; the instance
        // setRoleDescription above uses the three-argument overload, which removes it.
        AccessibilityUtils.setRoleDescription(view, context, resId, disableClick = false)
    }

    fun setHeading(view: View) {
        AccessibilityUtils.setHeading(view)
    }

    companion object {

        /**
         * Announces the view's content description, or its text for a [TextView],
         * when accessibility is enabled.
         */
        fun announceIfEnabled(view: View) {
            // The cast is to a nullable type and the check below compares with true, so a missing
            // service counts as accessibility being off and nothing is announced.
            val accessibilityManager =
                view.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
            val isAccessibilityEnabled = accessibilityManager?.isEnabled == true
            if (isAccessibilityEnabled) {
                // Posting defers the work to the view's message queue, so the content description
                // or text is read when the runnable runs, not at call time.
                view.post {
                    // The content description wins even for a TextView; a view that is neither
                    // described nor a TextView yields null and is skipped.
                    val announcement =
                        view.contentDescription?.toString() ?: (view as? TextView)?.text?.toString()
                    if (announcement != null) {
                        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                        view.announceForAccessibility(announcement)
                    }
                }
            }
        }

        /**
         * Sets a custom action label for the click action of the given [view].
         *
         * This label replaces the default click action description.
         *
         * @param view The view to attach the accessibility action label to.
         * @param context Context used to resolve the string resource.
         * @param actionLabelResId String resource ID for the action label.
         * @param action The callback triggered when the accessibility action is performed.
         */
        fun <T> setActionLabel(view: View, context: Context, @StringRes actionLabelResId: Int, action: () -> T) {
            // The label string is resolved once here, so a later change to the resource's value is
            // not picked up unless this is called again.
            ViewCompat.replaceAccessibilityAction(
                view,
                AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
                context.getString(actionLabelResId)
            ) { _, _ ->
                action()
                // Returning true reports the action as performed; whatever action returns is
                // discarded.
                true
            }
        }

        /**
         * Marks the specified [view] as a heading for accessibility services.
         */
        fun setHeading(view: View) {
            // Sets the view's single delegate, replacing any role-description delegate installed
            // earlier.
            ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    // Calling super first keeps the default node contents, so only the heading
                    // flag is added.
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.isHeading = true
                }
            })
        }

        /**
         * Sets a custom accessibility role description for the given [view].
         *
         * @param view The view to apply the accessibility role description to.
         * @param context The context used to retrieve the role description string.
         * @param roleDescriptionResId The string resource ID representing the role description.
         * @param disableClick Not used; the click action is always kept.
         */
        fun setRoleDescription(view: View, context: Context, @StringRes roleDescriptionResId: Int, disableClick: Boolean) {
            ViewCompat.setAccessibilityDelegate(view, RoleDescriptionDelegate(disableClick = false, context = context, roleDescriptionResId))
        }

        /**
         * Sets a custom accessibility role description for the given [view] and removes its click action.
         */
        fun setRoleDescription(view: View, context: Context, @StringRes roleDescriptionResId: Int) {
            // Click removal is on here, so the node is reported as not clickable and loses
            // ACTION_CLICK.
            ViewCompat.setAccessibilityDelegate(view, RoleDescriptionDelegate(disableClick = true, context = context, roleDescriptionResId))
        }
    }
}
