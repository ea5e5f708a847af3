/*
 * Crops the face out of a FaceCrop's input image off the main thread: Android's FaceDetector finds
 * the face, the crop is its box widened by margin percent on every side, clamped to the image, and
 * kept as JPEG with the eyes, the distance between them and the crop in croppedImage. The outcome
 * goes to the Detector on the main thread; an unreadable image or no face is processError.
 */
package com.fenvabex.mfl.face.purelive

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.media.FaceDetector
import android.os.Handler
import android.os.Looper
import facecrop.FaceCrop
import java.io.ByteArrayOutputStream
import java.util.concurrent.Executors

class FaceCropExecutor {

    fun execute(faceCrop: FaceCrop, detector: Detector) {
        val main = Handler(Looper.getMainLooper())
        executor.execute {
            val cropped = crop(faceCrop)
            main.post { if (cropped) detector.processResult(faceCrop) else detector.processError() }
        }
    }

    private fun crop(faceCrop: FaceCrop): Boolean = runCatching {
        val input = faceCrop.inputImage ?: return false
        val decoded = BitmapFactory.decodeByteArray(input, 0, input.size) ?: return false
        // FaceDetector takes RGB_565 bitmaps of even width.
        val bitmap = decoded.copy(Bitmap.Config.RGB_565, false)
        val width = bitmap.width - bitmap.width % 2
        val source = if (width == bitmap.width) bitmap else Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.height)
        val faces = arrayOfNulls<FaceDetector.Face>(1)
        if (FaceDetector(source.width, source.height, 1).findFaces(source, faces) < 1) return false
        val face = faces[0] ?: return false
        val middle = PointF()
        face.getMidPoint(middle)
        val eyes = face.eyesDistance()
        val half = eyes * (1 + faceCrop.margin / 100f) * 1.5f
        val left = (middle.x - half).toInt().coerceAtLeast(0)
        val top = (middle.y - half).toInt().coerceAtLeast(0)
        val right = (middle.x + half).toInt().coerceAtMost(decoded.width)
        val bottom = (middle.y + half * 1.3f).toInt().coerceAtMost(decoded.height)
        if (right <= left || bottom <= top) return false
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(decoded, left, top, right - left, bottom - top).compress(Bitmap.CompressFormat.JPEG, 100, out)
        faceCrop.croppedImage = out.toByteArray()
        faceCrop.leftEye = PointF(middle.x - eyes / 2 - left, middle.y - top)
        faceCrop.rightEye = PointF(middle.x + eyes / 2 - left, middle.y - top)
        faceCrop.distance = eyes
        true
    }.getOrDefault(false)

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}
