/*
 * Links screen-flash events to the liveness screen: a nested listener shows the toolbar and hands
 * brightness back to the system when a flash starts, then hides the toolbar and forces full
 * brightness once the scan completes.
 */
package com.calnevia.live.screens

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import databinding.LivenessBinding
import flash.ScreenFlash.FlashListener

class LivenessActivity : AppCompatActivity() {

    private class ToolbarListener(
        private val binding: LivenessBinding,
        private val activity: LivenessActivity
    ) : FlashListener
    {
        override fun onFlashStart() {
            binding.toolbar.apply { visibility = View.VISIBLE }
            // Window attributes must be reassigned for the change to apply; -1f means no override,
            // so the system brightness setting is used.
            activity.window.attributes = activity.window.attributes.apply { screenBrightness = -1f }
        }

        override fun onScanComplete() {
            binding.toolbar.apply { visibility = View.GONE }
            activity.window.attributes = activity.window.attributes.apply { screenBrightness = 1f }
        }
    }
}
