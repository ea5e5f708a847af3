/*
 * View helpers: a status-bar placeholder that takes the status bar's height under a transparent
 * status bar, and dp to pixels.
 */
package com.bridenix.personalbanking.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** Lets the screen draw under a transparent status bar; this view is sized to cover the bar. */
fun View.makeStatusBarTransparent() {
    (context as? Activity)?.window?.let { window ->
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.layoutParams = view.layoutParams.apply {
            height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        }
        insets
    }
}

fun convertDpToPx(context: Context, dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
