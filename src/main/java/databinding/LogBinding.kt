/*
 * View binding of layout/liveness_log (the log screen), as the view binding generator would write
 * it: one field per view with an id.
 */
package databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.bridenix.personalbanking.R

class LogBinding private constructor(val root: LinearLayout) {
    val scrollView: ScrollView = root.findViewById(R.id.scrollView)
    val logText: TextView = root.findViewById(R.id.logText)
    val clearButton: Button = root.findViewById(R.id.clearButton)
    val copyButton: Button = root.findViewById(R.id.copyButton)

    companion object {
        fun inflate(inflater: LayoutInflater): LogBinding =
            LogBinding(inflater.inflate(R.layout.liveness_log, null, false) as LinearLayout)
    }
}
