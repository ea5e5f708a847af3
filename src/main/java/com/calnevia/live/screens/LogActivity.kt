/*
 * Shows the file log in a scrollable text view, with buttons to clear or copy it. onCreate reads
 * the whole log once, schedules a scroll to the bottom, then wires both buttons to companion
 * helpers that receive the binding explicitly because they cannot reach the activity's members.
 */
package com.calnevia.live.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.logging.LogDispatcher
import app.util2.runAfterDelay
import databinding.LogBinding

class LogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = LogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The log is read only once here, so lines written later appear only after the screen is
        // recreated.
        binding.logText.setText(LogDispatcher.readFileLog())

        // Scroll to bottom
        runAfterDelay(1) { binding.scrollView.scrollTo(0, binding.scrollView.getChildAt(0).height) }

        binding.clearButton.setOnClickListener { clearLog(binding, it) }
        binding.copyButton.setOnClickListener { copyLog(this, binding, it) }
    }

    companion object {
        private fun clearLog(binding: LogBinding, @Suppress("UNUSED_PARAMETER") view: View) {
            // Restarting file logging and clearing the view keeps the screen in step with the
            // now-empty log without reading it again.
            LogDispatcher.restartFileLogging()
            binding.logText.setText("")
        }

        private fun copyLog(activity: LogActivity, binding: LogBinding, @Suppress("UNUSED_PARAMETER") view: View) {
            try {
                val clipboard = activity.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // Copies whatever the text view currently shows, not a fresh read of the file.
                val clip = ClipData.newPlainText("log", binding.logText.text)
                clipboard.setPrimaryClip(clip)

                Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
