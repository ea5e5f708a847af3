/*
 * Entry of the liveness screen: LivenessSdk.createLivenessIntent targets this activity, which
 * starts LivenessActivity with the same extras and hands its result code and data back to the
 * caller.
 */
package scenario

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.calnevia.live.screens.LivenessActivity

class LivenessProxyActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivityForResult(Intent(this, LivenessActivity::class.java).putExtras(intent), REQUEST_LIVENESS)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LIVENESS) {
            setResult(resultCode, data)
            finish()
        }
    }

    private companion object {
        const val REQUEST_LIVENESS = 1
    }
}
