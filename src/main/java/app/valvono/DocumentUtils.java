/*
 * Runs detection and classification models on images and checks the four-corner shapes they yield.
 * Each image is letterboxed onto a square padded with grey 114, drawn into the shared static
 * bitmap and passed to a Detector or Classifier. Detection masks are thresholded, cut down to one
 * contour each and mapped back to the original image's coordinates by masksToResults;
 * detectDocumentQuad then keeps the largest-area contour and simplifies it to four points.
 * sortCornersClockwise orders corners, classifyQuad, hasRightAngles and isFirstSideNotShorter test
 * them, and warpQuad maps them onto a rectangle of the requested size. The only state shared
 * between calls is the bitmap field, which every model call overwrites.
 */
package app.valvono;

import detection.DetectionResult;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.opencv.utils.Converters;

import static java.lang.Math.abs;
import static java.lang.Math.acos;
import static java.lang.Math.atan2;
import static java.lang.Math.max;
import static java.lang.Math.min;
import static java.lang.Math.pow;
import static java.lang.Math.sqrt;
import static java.lang.Math.toDegrees;

public abstract class DocumentUtils {
    /**
     * Holds the last letterboxed image handed to a model; detect, detectDocumentQuad and
     * runFloatModel each replace it with a new bitmap sized to the letterboxed Mat.
     */
    public static Bitmap bitmap;

    /**
     * Two-dimensional dot product: only indexes 0 and 1 are read, so longer arrays have their
     * extra entries ignored.
     */
    public static double dot(double[] vector1, double[] vector2) {
        return vector1[0] * vector2[0] + vector1[1] * vector2[1];
    }

    /**
     * Exact-equality search that returns the first matching index, or -1 when no entry equals
     * maxScore; callers pass values taken from the same array, so a match is expected.
     */
    public static int indexOf(double[] scores, double maxScore) {
        for (int index = 0; index < scores.length; ++index) {
            if (scores[index] == maxScore) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Seeds max from element 0 and replaces it only on a strictly greater value, so ties keep the
     * earliest index and an empty array yields 0.
     */
    public static int argMax(float[] array) {
        float max = 0.0f;
        int maxIndex = 0;
        for (int index = 0; index < array.length; ++index) {
            if (index == 0)
                max = array[index];
            else if (array[index] > max) {
                maxIndex = index;
                max = array[index];
            }
        }
        return maxIndex;
    }

    // Returns 1 if a point lies outside the rect, 2 if the quad is too small relative to the rect, otherwise 0
    public static int classifyQuad(Point[] points, RectF rect, double distance) {
        // The rect edges are renamed as they stand: topLeft and bottomRight bound x, bottomLeft
        // and topRight bound y, and points lying exactly on an edge count as inside.
        float topLeft = rect.left;
        float bottomRight = rect.right;
        float bottomLeft = rect.top;
        float topRight = rect.bottom;

        for (Point point : points) {
            if (point.x < topLeft || point.x > bottomRight)
                return 1;
            if (point.y < bottomLeft || point.y > topRight)
                return 1;
        }

        // Only the sides 0→1 and 1→2 are measured, so at least three points are needed; e.g. a
        // 0..100 by 0..200 rect with distance 0.2 gives a threshold of 4000, and sides of 50 and
        // 60 (product 3000) return 2.
        double side1 = sqrt(pow((points[0].x - points[1].x), 2) + pow((points[0].y - points[1].y), 2));
        double side2 = sqrt(pow((points[1].x - points[2].x), 2) + pow((points[1].y - points[2].y), 2));
        return side1 * side2 < abs((bottomRight - topLeft) * (topRight - bottomLeft)) * distance ? 2 : 0;
    }

    public static DetectionResult detect(Mat image, TfliteDetector model, int inputSize, String[] fieldNames) {
        // The dimensions are captured before letterboxing so masksToResults can undo the padding
        // and scaling; there, index 1 bounds x and index 0 bounds y.
        int[] imageDim = new int[]{image.rows(), image.cols()};
        image = letterbox(image, inputSize, new Scalar(114.0, 114.0, 114.0));

        bitmap = Bitmap.createBitmap(image.cols(), image.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(image, bitmap);
        DetectionResult result = model.detect(bitmap, imageDim);

        // Labels are set before processOutputs, and contours are attached only when something was
        // detected; otherwise the result is returned unchanged.
        if (result.hasDetections()) {
            result.setLabels(fieldNames);
            result.processOutputs();
            result.setContours(masksToResults(result.getMasks(), imageDim));
        }

        return result;
    }

    /**
     * Keeps the first element whose rows() is strictly larger than all earlier ones, so ties keep the
     * earliest and an empty list returns null.
     */
    public static MatOfPoint largestResult(List results) {
        MatOfPoint biggest = null;
        for (MatOfPoint result : (List<MatOfPoint>) results)
            if (biggest == null || result.rows() > biggest.rows())
                biggest = result;
        return biggest;
    }

    /**
     * Returns an empty MatOfPoint when nothing is detected or no contour survives; otherwise it
     * holds the simplified outline of the largest-area contour.
     */
    public static MatOfPoint detectDocumentQuad(Mat image, TfliteDetector model, int negativeValue) {
        int[] imageDim = new int[]{image.rows(), image.cols()};
        MatOfPoint newResult = new MatOfPoint();

        image = letterbox(image, negativeValue, new Scalar(114.0, 114.0, 114.0));

        bitmap = Bitmap.createBitmap(image.cols(), image.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(image, bitmap);
        DetectionResult result = model.detect(bitmap, imageDim);

        if (result.hasDetections()) {
            result.setLabels(new String[]{"doc_quad"});
            result.processOutputs();
            List newResults = masksToResults(result.getMasks(), imageDim);

            if (newResults.size() > 0) {
                // Starting at area 0 with index 0 means the first contour is used if every area is
                // zero.
                double maxArea = 0.0;
                int maxResultIndex = 0;
                for (int i = 0; i < newResults.size(); i++) {
                    double area = Imgproc.contourArea((Mat) newResults.get(i));
                    if (maxArea < area) {
                        maxResultIndex = i;
                        maxArea = area;
                    }
                }

                MatOfPoint2f maxResult = new MatOfPoint2f(((MatOfPoint) newResults.get(maxResultIndex)).toArray());
                MatOfPoint2f approxCurve = new MatOfPoint2f();

                // The approximation tolerance is a tenth of the value Imgproc.arcLength gives for the
                // closed contour, so the allowed deviation grows with the contour's size.
                Imgproc.approxPolyDP(maxResult, approxCurve, 0.1 * Imgproc.arcLength(maxResult, true), true);
                approxCurve.convertTo(newResult, 4);
            }
        }
        return newResult;
    }

    /**
     * masks must be non-empty and every mask must share the size of masks[0]. Each mask adds at
     * most one contour, and masks with no pixel above 0.5 add nothing, so list positions need not
     * match mask positions.
     */
    public static List masksToResults(float[][][] masks, int[] imageDim) {
        float[][] smallMask = masks[0];

        int inputSize1 = smallMask.length;
        int inputSize2 = smallMask[0].length;

        // Example: imageDim {1000, 500} with 640-pixel masks gives scale min(0.64, 1.28) = 0.64,
        // shiftX (640 - 320) / 2 = 160 and shiftY 0; mask x 480 then maps to (480 - 160) / 0.64 =
        // 500.
        double scale = Math.min((double) inputSize1 / (double) imageDim[0], (double) inputSize1 / (double) imageDim[1]);

        double shiftX = (inputSize1 - imageDim[1] * scale) / 2.0;
        double shiftY = (inputSize1 - imageDim[0] * scale) / 2.0;
        List newResults = new ArrayList();

        for (float[][] mask : masks) {
            Mat testImg = new Mat(inputSize1, inputSize2, CvType.CV_32FC1);
            for (int x = 0; x < inputSize1; x++) {
                // Probabilities strictly above 0.5 become 1, the rest 0; the first mask index is
                // used as the Mat row.
                for (int y = 0; y < inputSize2; y++)
                    testImg.put(x, y, mask[x][y] > 0.5 ? 1 : 0);
            }

            testImg.convertTo(testImg, CvType.CV_8UC1);
            List newContours = new ArrayList();
            Mat hierarchy = new Mat();

            Imgproc.findContours(testImg, newContours, hierarchy, Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);

            if (newContours.size() > 0) {
                // Only the external contour picked by largestResult is kept for each mask.
                MatOfPoint bigContour = largestResult(newContours);
                Point[] corners = bigContour.toArray();

                for (Point corner : corners) {
                    // Each coordinate has the letterbox shift removed and is divided by the scale,
                    // then clamped to 0..imageDim so that padding pixels fall on the image edge.
                    corner.x = (corner.x - shiftX) / scale;
                    corner.x = max(0.0, min(imageDim[1], corner.x));
                    corner.y = (corner.y - shiftY) / scale;
                    corner.y = max(0.0, min(imageDim[0], corner.y));
                }

                MatOfPoint newResult = new MatOfPoint();
                newResult.fromArray(corners);
                newResults.add(newResult);
            }
        }
        return newResults;
    }

    // Resizes the image to fit a square of the given size, keeping the aspect ratio, and pads the rest with the color
    public static Mat letterbox(Mat originalImage, int negativeValue, Scalar color) {
        Mat negativeImage = new Mat();
        int originalWidth = originalImage.rows();
        int originalHeight = originalImage.cols();
        int top, bottom, left, right;

        if (originalWidth == originalHeight) {
            Imgproc.resize(originalImage, negativeImage, new Size(negativeValue, negativeValue));
        } else {
            top = bottom = left = right = 0;
            if (originalHeight > originalWidth) {
                // Example: rows() 480, cols() 640 and target 320 give newWidth (int)(480 * 0.5) = 240,
                // with top and bottom 40 each.
                int newWidth = (int) (originalWidth * ((float) negativeValue / originalHeight));
                Imgproc.resize(originalImage, negativeImage, new Size(negativeValue, newWidth));
                top = (negativeValue - newWidth) / 2;
                // Giving bottom the remainder keeps top + bottom + newWidth equal to the target
                // even when the difference is odd, e.g. 241 gives top 39 and bottom 40; left and
                // right follow the same rule.
                bottom = negativeValue - (newWidth + top);
            } else {
                int newHeight = (int) (originalHeight * ((float) negativeValue / originalWidth));
                Imgproc.resize(originalImage, negativeImage, new Size(newHeight, negativeValue));
                left = (negativeValue - newHeight) / 2;
                right = negativeValue - (newHeight + left);
            }
            Core.copyMakeBorder(negativeImage, negativeImage, top, bottom, left, right, Core.BORDER_CONSTANT, color);
        }
        return negativeImage;
    }

    public static Mat warpQuad(Mat image, Point[] shape, int[] size) {
        // Expand the corners outward before the perspective transform
        ArrayList sortedPoints = new ArrayList();
        // The caller's Point objects are shifted in place by 20 pixels, index 0 up-left, 1
        // up-right, 2 down-right and 3 down-left, which pushes each corner outward only when the
        // corners come in that order.
        int deviation = 20;

        shape[0].x -= deviation;
        shape[0].y -= deviation;

        shape[1].x += deviation;
        shape[1].y -= deviation;

        shape[2].x += deviation;
        shape[2].y += deviation;

        shape[3].x -= deviation;
        shape[3].y += deviation;

        Collections.addAll(sortedPoints, shape);

        // Set destination points for perspective transform
        List dstPoints = new ArrayList();

        // Destination corners are listed in the same order as the source corners, so the four
        // points pair up by position.
        dstPoints.add(new Point(0, 0));
        dstPoints.add(new Point(size[0] - 1, 0));
        dstPoints.add(new Point(size[0] - 1, size[1] - 1));
        dstPoints.add(new Point(0, size[1] - 1));

        // warp image
        Imgproc.warpPerspective(
                image,
                image,
                Imgproc.getPerspectiveTransform(
                        Converters.vector_Point2f_to_Mat(sortedPoints),
                        Converters.vector_Point2f_to_Mat(dstPoints)
                ),
                new Size(size[0], size[1])
        );

        // The warped pixels are written back into the Mat that was passed in, and that same Mat is
        // returned.
        return image;
    }

    /**
     * True when side 1→2 is not longer than side 0→1, including when they are equal; it needs at
     * least three points.
     */
    public static boolean isFirstSideNotShorter(Point[] shape) {
        return !(sqrt(pow((shape[1].x - shape[2].x), 2) + pow((shape[1].y - shape[2].y), 2)) > sqrt(pow((shape[0].x - shape[1].x), 2) + pow((shape[0].y - shape[1].y), 2)));
    }

    /**
     * Indices 0 and 3 wrap to each other, so the shape is treated as exactly four vertices in
     * order around the quad.
     */
    public static boolean hasRightAngles(Point[] shape, double tolarance) {
        // Check if sides angles are in range of 90 (right angle) with tolerance if specified
        int nextVertexIndex;
        for (int index = 0; index < shape.length; ++index) {
            int prevousVertexIndex = index - 1;
            nextVertexIndex = index + 1;

            if (index == 0)
                prevousVertexIndex = 3;
            else if (index == 3)
                nextVertexIndex = 0;

            // vec1 points from the current vertex back to the previous one and vec2 from the next
            // vertex to the current one, so a rectangle's corner gives 90 degrees between them.
            double[] vec1 = new double[]{(shape[prevousVertexIndex].x - shape[index].x), (shape[prevousVertexIndex].y - shape[index].y)};
            double[] vec2 = new double[]{(shape[index].x - shape[nextVertexIndex].x), (shape[index].y - shape[nextVertexIndex].y)};
            double angle = toDegrees(acos((vec1[0] * vec2[0] + vec1[1] * vec2[1]) / sqrt(dot(vec2, vec2)) / sqrt(dot(vec1, vec1))));
            // The angle is truncated to whole degrees before the range check, so 90.9 counts as
            // 90.
            angle = (int) angle;

            if ((angle - 180) >= 0)
                angle = 360 - angle;

            // Both bounds are inclusive: a tolerance of 10 accepts 80 through 100 degrees at every
            // corner, and one corner outside that range fails the whole shape.
            if (angle < (90 - tolarance) || angle > (90 + tolarance))
                return false;
        }
        return true;
    }

    /**
     * Uses the same grey-114 letterbox as detect, so the classifier sees padded square input of
     * side inputSize.
     */
    public static float[] runFloatModel(Mat image, TfliteClassifier model, int inputSize) {
        image = letterbox(image, inputSize, new Scalar(114.0, 114.0, 114.0));
        bitmap = Bitmap.createBitmap(image.cols(), image.rows(), Bitmap.Config.ARGB_8888);

        Utils.matToBitmap(image, bitmap);
        return model.classify(bitmap);
    }

    /**
     * Example: largeSize {1440, 920}, smallSize {720, 460} and xShift 5 map (100, 50) to (50, 20);
     * both coordinates are truncated to whole numbers.
     */
    public static Point[] scalePoints(Point[] box, int[] largeSize, int[] smallSize, int xShift) {
        // Calculate scale factor
        double scaleX = (double) smallSize[0] / (double) largeSize[0];
        double scaleY = (double) smallSize[1] / (double) largeSize[1];
        // Every slot of the clone is replaced with a new Point, so the caller's points are left
        // untouched.
        Point[] newPoints = box.clone();

        for (int index = 0; index < box.length; ++index) {
            // scale point value according to scale ratio and add to new list
            int newX = (int) (box[index].x * scaleX);
            int newY = (int) (box[index].y * scaleY) - xShift;
            newPoints[index] = new Point(newX, newY);
        }

        return newPoints;
    }

    /**
     * Seeds from element 0 so that all-negative arrays return their true maximum; an empty array
     * returns 0.0.
     */
    public static double maxValue(float[] array) {
        double biggest = 0.0;
        for (int index = 0; index < array.length; ++index) {
            if (index == 0)
                biggest = array[index];
            else if (array[index] > biggest)
                biggest = array[index];
        }
        return biggest;
    }

    /**
     * Example: corners (0,0), (100,0), (100,100), (0,100) around centroid (50,50) get angles 135,
     * -135, -45 and 45 degrees, and the result is (0,0), (100,0), (100,100), (0,100), starting
     * top-left in y-down image coordinates.
     */
    public static Point[] sortCornersClockwise(Point[] corners) {
        // sort coordinates inside box clockwise order
        Point[] sortedCorners = new Point[corners.length];
        double x = 0.0;
        double y = 0.0;

        for (Point corner : corners) {
            x = x + (corner.x / corners.length);
            y = y + (corner.y / corners.length);
        }

        double[] angles = new double[corners.length];
        for (int i = 0; i < corners.length; i++)
            angles[i] = -atan2(corners[i].x - x, corners[i].y - y);

        double[] anglesCopy = angles.clone();
        Arrays.sort(anglesCopy);
        int index = 0;

        // The i-th smallest angle goes to slot i + 1 and the largest wraps to slot 0; the fixed 3
        // means exactly four corners are expected.
        for (int i = 0; i < corners.length; i++) {
            if (i < 3)
                index = i + 1;
            if (i == 3)
                index = 0;
            // If two corners share an angle, indexOf returns the first one for both slots.
            sortedCorners[index] = corners[indexOf(angles, anglesCopy[i])];
        }
        return sortedCorners;
    }
}
