/*
 * Whether the device can run the face check: it needs a front camera.
 */
package util

import android.hardware.Camera

object DeviceCapabilities {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun hasFrontCamera(): Boolean {
        val info = Camera.CameraInfo()
        return (0 until Camera.getNumberOfCameras()).any {
            Camera.getCameraInfo(it, info)
            info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
        }
    }

    @JvmStatic
    fun isHardwareSupported(): Boolean = hasFrontCamera()
}
