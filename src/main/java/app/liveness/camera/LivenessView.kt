/*
 * The liveness screen as the camera controller sees it: debug text, a dark-frame brightness
 * report, and the end of the session with a result code, the recorded videos and an error text.
 */
package app.liveness.camera

import com.calnevia.live.core.model.PureLiveAbstractMedia

interface LivenessView {
    fun log(log: String)

    fun onBrightnessChanged(brightnessLevel: Float)

    fun onResult(
        resultCode: Int,
        result: List<PureLiveAbstractMedia.PureLiveVideo>? = null,
        errorMessage: String? = null,
    )
}
