/*
 * How a face capture ended without a face for the server: cancelled, or failed.
 */
package com.fenvabex.mfl.face.purelive

interface FaceCaptureActionListener {
    fun onFaceCaptureCancelled()
    fun onFaceCaptureFailed()
}
