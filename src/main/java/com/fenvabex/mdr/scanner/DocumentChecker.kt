/*
 * Grades a captured document image by cropping the detected MRZ strip, checking that it holds
 * enough long text lines, and then measuring its sharpness. The crop is grayscaled,
 * Otsu-thresholded and closed with a wide, flat kernel so that each text line becomes one contour.
 * The widest contours must each span at least blurConstant of the crop width. Only when that
 * passes is the Laplacian variance compared with blurThreshold. Each intermediate Mat is released
 * by hand before the MRZ branch returns.
 */
package com.fenvabex.mdr.scanner

import detection.DetectionResult
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfDouble
import org.opencv.core.MatOfPoint
import org.opencv.core.Rect
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc
import kotlin.math.pow

/**
 * The check lives in the companion object, so callers use it without an instance.
 */
abstract class DocumentChecker {

    companion object {
        /**
         * Orders contours widest first by comparing bounding-box widths with o2 and o1 swapped, so
         * take(n) later picks the n widest.
         */
        private class ContourWidthComparator : Comparator<MatOfPoint> {
            override fun compare(o1: MatOfPoint, o2: MatOfPoint): Int {
                return compareValues(Imgproc.boundingRect(o2).width, Imgproc.boundingRect(o1).width)
            }
        }

        /**
         * Returns 0 when the image is acceptable, 1 when it is not acceptable and 2 when the MRZ area is blurry.
         */
        fun checkDocumentQuality(mat: Mat, detections: DetectionResult, docType: String, blurConstant: Float, blurThreshold: Int = 5): Int {
            // Only the first box labelled mrz is used, found through the same index in boxes; box
            // entries 1 and 3 serve as its top and bottom y.
            return if (detections.labels.contains("mrz")) {
                val mrz = detections.boxes[detections.labels.indexOf("mrz")]
                // Trims 2% of the image width from each side and pads the box vertically by 5% of
                // its height; e.g. 1000 columns and a box from y 700 to 800 give x1 20, margin 5,
                // y1 695 and height 109.
                val x1 = (mat.cols().toDouble() * 0.02).toInt()
                val margin = (((mrz[3] - mrz[1]) * 0.05).toInt())
                val y1 = (mrz[1].toInt() - margin).coerceAtLeast(0)
                val width = mat.cols() - x1 * 2
                var height = (((mrz[3] - mrz[1]).toInt() + margin * 2) - 1)
                // Clamps the crop to the bottom edge: with 780 rows, the height from the example
                // becomes 85.
                if (y1 + height > mat.rows()) {
                    height = mat.rows() - y1
                }
                // Insets by one pixel; in the example the rectangle becomes x 21, width 958, y
                // 696, height 84, ending exactly at row 780.
                val rect = Rect(x1 + 1, y1 + 1, width - 2, height - 1)
                // The submatrix shares pixels with mat, so it is cloned before conversion, and
                // releasing both handles leaves the caller's image intact.
                val roiMat = Mat(mat, rect)
                val imageMat = roiMat.clone()
                val mrzMat = Mat()
                Imgproc.cvtColor(imageMat, mrzMat, Imgproc.COLOR_BGR2GRAY)
                roiMat.release()
                imageMat.release()
                val blurred = Mat()
                Imgproc.GaussianBlur(mrzMat, blurred, Size(5.0, 5.0), 0.0)
                val thresholdMat = Mat()
                // Inverse Otsu turns the dark MRZ characters into white foreground, with an
                // automatically chosen cutoff.
                Imgproc.threshold(blurred, thresholdMat, 0.0, 255.0, Imgproc.THRESH_BINARY_INV or Imgproc.THRESH_OTSU)
                blurred.release()

                // The kernel is one row high and one thirtieth of the crop wide, so it closes
                // horizontal gaps and merges a line's characters into one blob; a 958-wide crop
                // gives a 31 by 1 kernel.
                val kernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, Size((mrzMat.cols() / 30).toDouble(), 1.0))
                val connectedMat = Mat()
                Imgproc.morphologyEx(thresholdMat, connectedMat, Imgproc.MORPH_CLOSE, kernel)
                thresholdMat.release()
                kernel.release()

                val contours: ArrayList<MatOfPoint> = ArrayList<MatOfPoint>()
                val hierarchy = Mat()
                Imgproc.findContours(connectedMat, contours, hierarchy, Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE)
                connectedMat.release()
                hierarchy.release()
                // Keeps only shapes at least twice as wide as tall, using integer division, so a 5
                // by 3 box yields 1 and is dropped.
                val largeContours = contours.filter { c: MatOfPoint ->
                    val boundingBox = Imgproc.boundingRect(c)
                    boundingBox.width / boundingBox.height >= 2
                }.sortedWith(ContourWidthComparator())

                // Passports must show two MRZ lines; every other docType needs three.
                val requiredLineCount = if (docType == "Passport") 2 else 3
                val checkList: ArrayList<MatOfPoint> = ArrayList(largeContours.take(requiredLineCount))

                // Too few qualifying lines is reported as not acceptable (1) rather than blurry.
                if (checkList.size < requiredLineCount) {
                    contours.forEach { it.release() }
                    mrzMat.release()
                    return 1
                } else {
                    for (pt in checkList) {
                        // Each required line must cover at least blurConstant of the crop width;
                        // e.g. 600 of 958 is about 0.63, which fails when blurConstant is 0.7.
                        if (Imgproc.boundingRect(pt).width.toDouble() / mrzMat.cols() < blurConstant) {
                            contours.forEach { it.release() }
                            mrzMat.release()
                            return 1
                        }
                    }
                }

                contours.forEach { it.release() }
                val laplacianMat = Mat()
                // The signed 16-bit output keeps negative second-derivative responses instead of
                // clipping them, so sharp edges spread the values widely.
                Imgproc.Laplacian(mrzMat, laplacianMat, CvType.CV_16S, 1)
                mrzMat.release()

                val meanBuffer = MatOfDouble()
                val stdDevBuffer = MatOfDouble()
                Core.meanStdDev(laplacianMat, meanBuffer, stdDevBuffer)
                // Variance is the squared standard deviation; a standard deviation of 2 gives 4,
                // below the default threshold of 5, so the result is 2 (blurry).
                val variance = stdDevBuffer.get(0, 0)[0].pow(2.0)
                laplacianMat.release()
                meanBuffer.release()
                stdDevBuffer.release()
                if (variance < (blurThreshold)) 2 else 0
            } else {
                // Only these document sides are accepted without an MRZ.
                if (docType != "ARE-New_front" && docType != "ARE-Old_front") 1 else 0
            }
        }
    }
}
