/*
 * Chooses camera output sizes for video recording and for preview, keeping only exact 4:3 sizes
 * under a width cap and falling back to 640x480. It also tells whether sensor and display
 * orientations are perpendicular.
 */
package app.camera

import android.util.Size
import android.view.Surface
import core.AppContext
import app.logging.LogDispatcher
import app.util.DeviceInfo

object CameraSizeSelector {

    val ratio43 = Size(4, 3)

    fun selectVideoSize(sizes: Array<out Size>?): Size {
        val displayInfo = "Device ${DeviceInfo.manufacturer} ${DeviceInfo.model} ${DeviceInfo.display}"
        LogDispatcher.logMessage("PureLiveLivenessSDK", displayInfo)
        LogDispatcher.logMessage("PureLiveLivenessSDK", "Camera resolutions: ")
        sizes?.forEach {
            LogDispatcher.logMessage("PureLiveLivenessSDK", "  $it")
        }

        val abResolution = AppContext.abVideoResolution()
        // The configured resolution is used only when the camera actually lists it. Otherwise the
        // default search below runs.
        if (abResolution != null && sizes != null && sizes.contains(abResolution)) {
            LogDispatcher.logMessage("PureLiveLivenessSDK", "Video record resolution by ab configuration $abResolution")
            return abResolution
        }

        LogDispatcher.logMessage("PureLiveLivenessSDK", "Video record resolution by default algorithm")
        val maxWidth = 960
        // The cap is 3 * 960 / 4 = 720, so recording sizes are limited to 960x720.
        val maxHeight = ratio43.height * maxWidth / ratio43.width
        val maxSize = Size(maxWidth, maxHeight)

        // Both sides are cross-multiplied to test for 4:3, so 1280x720 is dropped. Among the
        // remaining sizes, the widest one wins.
        val bestSize = sizes?.asSequence()
            ?.filter { it.height * ratio43.width == it.width * ratio43.height }
            ?.filter { it.width <= maxSize.width && it.height <= maxSize.height }
            ?.maxByOrNull { it.width }

        // With no sizes, or no 4:3 size under the cap, this gives 640x480.
        return bestSize ?: Size(640, ratio43.height * 640 / ratio43.width)
    }

    fun selectPreviewSize(sizes: Array<Size>?, viewWidth: Int, viewHeight: Int): Size {
        val targetArea = viewWidth * viewHeight
        val maxWidth = 1280
        // The preview cap is 1280x960.
        val maxHeight = ratio43.height * maxWidth / ratio43.width
        val maxSize = Size(maxWidth, maxHeight)

        val bestSize = sizes?.asSequence()
            ?.filter { it.height * ratio43.width == it.width * ratio43.height }
            ?.filter { it.width <= maxSize.width && it.height <= maxSize.height }
            ?.minByOrNull { Math.abs(targetArea - it.height * it.width) }

        return bestSize ?: Size(640, ratio43.height * 640 / ratio43.width)
    }

    // True when the sensor orientation is perpendicular to the display rotation.
    fun isSwappedDimensions(sensorOrientation: Int, displayRotation: Int): Boolean = when (displayRotation) {
        Surface.ROTATION_0, Surface.ROTATION_180 -> sensorOrientation == 90 || sensorOrientation == 270
        Surface.ROTATION_90, Surface.ROTATION_270 -> sensorOrientation == 0 || sensorOrientation == 180
        else -> false
    }
}
