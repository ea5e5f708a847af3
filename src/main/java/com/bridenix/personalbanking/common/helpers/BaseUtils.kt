/*
 * Helpers screens share: the keyboard uplift of edge-to-edge screens (the content padded clear of
 * the system bars and the keyboard), the reset of navigation to a root screen and the get-help icon.
 */
package com.bridenix.personalbanking.common.helpers

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import com.bridenix.personalbanking.home2.screen.HelpSupportSplashActivity

object BaseUtils {
    /** Pads the view by the system bars and, while it shows, the keyboard; the insets go on. */
    @JvmStatic
    fun manageKeyboardUpliftAdjustment(view: View, insets: WindowInsets): WindowInsets {
        val bars = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }

    /** Opens the root screen as the only one in the task, so every screen is made again. */
    @JvmStatic
    fun resetNavigation(activity: Activity, root: Class<out Activity>) {
        activity.startActivity(
            Intent(activity, root).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }

    /**
     * Opens the help and support screen over the activity. context is the caller's help context
     * (the products screen passes an empty one); no file shows what reads it, so it is not used.
     */
    @JvmStatic
    fun onGetHelpClick(activity: Activity, context: String) {
        activity.startActivity(Intent(activity, HelpSupportSplashActivity::class.java))
    }
}
