/*
 * Checks one analysis frame of the scanner with the document models. The frame is turned upright,
 * the document's outline is found by the segmenter and drawn on the overlay, and it has to lie
 * inside the preview mask, fill enough of it and have right-angled corners. It is then warped to
 * the template size, turned over when the orientation model says it is upside down, classified,
 * and its MRZ and fields are detected for the quality check. A frame that fails a step gets a
 * status and frame colour and is closed here; a frame that passes goes to onFrame with the warped
 * page, its class and predictions, and onFrame closes it.
 */
package com.fenvabex.mdr.scanner

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import androidx.camera.core.ImageProxy
import app.valvono.DocumentTemplates
import app.valvono.DocumentUtils
import app.valvono.TfliteModelManager
import com.bridenix.personalbanking.R
import inference.DocumentPredictions
import logging.Logger
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.core.Point
import org.opencv.imgproc.Imgproc

internal class DocumentProcessor(private val modelManager: TfliteModelManager) {

    /** Share of the mask the document must cover; a smaller quad is "too far". */
    private val minimumCoverage = 0.4

    /** Tolerance in degrees of each corner around 90. */
    private val angleTolerance = 12.0

    /** Fraction of the page width each MRZ line must span, and the blur limit. */
    private val mrzLineWidth = 0.6f

    private var lastOutline: List<PointF> = emptyList()

    fun reset() {
        lastOutline = emptyList()
    }

    fun process(
        imageProxy: ImageProxy,
        previewWidth: Int,
        previewHeight: Int,
        maskRect: RectF,
        onStatus: (Int, Int) -> Unit,
        onFrame: (Bitmap, String, DocumentPredictions) -> Unit,
        onLine: (DrawableLine) -> Unit
    ) {
        val reject = { status: Int, color: Int ->
            onStatus(status, color)
            imageProxy.close()
        }
        try {
            val frame = upright(imageProxy)
            val image = Mat()
            Utils.bitmapToMat(frame, image)
            Imgproc.cvtColor(image, image, Imgproc.COLOR_RGBA2BGR)

            val quad = DocumentUtils.detectDocumentQuad(image, modelManager.documentSegmenter!!, 416)
            if (quad.rows() != 4) return reject(R.string.mdrPlaceDocument, R.color.mdrFrameDefault)

            var corners = DocumentUtils.sortCornersClockwise(quad.toArray().map { Point(it.x, it.y) }.toTypedArray())
            val scaleX = previewWidth.toFloat() / frame.width
            val scaleY = previewHeight.toFloat() / frame.height
            lastOutline = corners.map { PointF(it.x.toFloat() * scaleX, it.y.toFloat() * scaleY) }
            onLine(DrawableLine(lastOutline, Color.YELLOW))

            val maskInFrame = RectF(maskRect.left / scaleX, maskRect.top / scaleY, maskRect.right / scaleX, maskRect.bottom / scaleY)
            when (DocumentUtils.classifyQuad(corners, maskInFrame, minimumCoverage)) {
                1 -> return reject(R.string.mdrFitDocument, R.color.mdrFrameError)
                2 -> return reject(R.string.mdrMoveCloser, R.color.mdrFrameError)
            }
            if (!DocumentUtils.hasRightAngles(corners, angleTolerance)) return reject(R.string.mdrHoldStraight, R.color.mdrFrameError)
            // The long side goes first, so the page is warped in landscape.
            if (!DocumentUtils.isFirstSideNotShorter(corners)) corners = arrayOf(corners[1], corners[2], corners[3], corners[0])

            val page = DocumentUtils.warpQuad(image.clone(), corners, DocumentTemplates.getTemplateSize())
            val orientation = DocumentTemplates.getOrientations()[
                DocumentUtils.argMax(DocumentUtils.runFloatModel(page, modelManager.invertedDocClassifier!!, 320))]
            if (orientation == "inverted") Core.rotate(page, page, Core.ROTATE_180)

            val scores = DocumentUtils.runFloatModel(page, modelManager.gccClassifier!!, 640)
            val docClass = DocumentTemplates.getTemplateNames()[DocumentUtils.argMax(scores)]
            val detections = if (docClass == "Passport")
                DocumentUtils.detect(page, modelManager.passportDetector!!, 640, DocumentTemplates.getPassportFieldNames())
            else
                DocumentUtils.detect(page, modelManager.mrzDetector!!, 640, DocumentTemplates.getFieldNames())

            when (DocumentChecker.checkDocumentQuality(page, detections, docClass, mrzLineWidth)) {
                1 -> return reject(R.string.mdrHoldSteady, R.color.mdrFrameError)
                2 -> return reject(R.string.mdrBlurry, R.color.mdrFrameError)
            }

            val bitmap = Bitmap.createBitmap(page.cols(), page.rows(), Bitmap.Config.ARGB_8888)
            Utils.matToBitmap(page, bitmap)
            onFrame(bitmap, docClass, DocumentPredictions(docClass, DocumentUtils.maxValue(scores).toFloat()))
        } catch (e: Exception) {
            Logger.error("frame not processed", e)
            imageProxy.close()
        }
    }

    private fun upright(imageProxy: ImageProxy): Bitmap {
        val bitmap = imageProxy.toBitmap()
        val rotation = imageProxy.imageInfo.rotationDegrees
        if (rotation == 0) return bitmap
        val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
