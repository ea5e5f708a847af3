/*
 * Checks that LogActivity shows what LogDispatcher wrote to its file log, and that its clear
 * button empties both the view and the file. A marker unique to the run is logged, and the test
 * waits until the marker can be read back before it builds the activity.
 */
package com.calnevia.live.screens

import android.widget.Button
import android.widget.TextView
import app.logging.LogDispatcher
import com.bridenix.personalbanking.R
import core.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LogActivityTest {

    @Test
    fun showsTheFileLogAndClearsIt() {
        AppContext.init(RuntimeEnvironment.getApplication())
        // Reopens the log file of this test's application (the logger outlives each test's app).
        LogDispatcher.restartFileLogging()
        // System.nanoTime makes the marker unlikely to match text left by earlier logging.
        val marker = "marker-${System.nanoTime()}"
        LogDispatcher.logMessage("test", marker)
        val deadline = System.currentTimeMillis() + 5_000
        // The write may reach the file after logMessage returns, so this polls every 20 ms for up
        // to five seconds. On timeout it falls through, and the assertion below fails.
        while (!LogDispatcher.readFileLog().contains(marker) && System.currentTimeMillis() < deadline) Thread.sleep(20)

        val activity = Robolectric.buildActivity(LogActivity::class.java).setup().get()
        val text = activity.findViewById<TextView>(R.id.logText)
        assertTrue(text.text.contains(marker))

        activity.findViewById<Button>(R.id.clearButton).performClick()
        assertEquals("", text.text.toString())
        // Checking the file as well shows that clearing removed the stored log, not just the text
        // on screen.
        assertFalse(LogDispatcher.readFileLog().contains(marker))
    }
}
