/*
 * Checks the document reader's OpenCV geometry on synthetic images: corner ordering and the
 * right-angle test, the perspective warp onto the template size, and letterboxing into a square
 * with grey padding.
 */
package app.valvono;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;

/** The OpenCV geometry of the document reader, with OpenCV's natives for this machine. */
public class DocumentUtilsTest {

    static {
        // The natives are loaded in the class initializer, before any Mat is built.
        nu.pattern.OpenCV.loadLocally();
    }

    @Test
    public void cornersAreSortedAndTheQuadWarpedToTheTemplate() {
        Point[] sorted = DocumentUtils.sortCornersClockwise(new Point[]{
                new Point(100, 100), new Point(0, 0), new Point(0, 100), new Point(100, 0)});
        // With y growing downward, top-left, top-right, bottom-right, bottom-left runs clockwise
        // on screen.
        assertArrayEquals(new Point[]{new Point(0, 0), new Point(100, 0), new Point(100, 100), new Point(0, 100)}, sorted);
        assertTrue(DocumentUtils.hasRightAngles(sorted, 5));

        Mat image = new Mat(300, 400, CvType.CV_8UC3, new Scalar(255, 255, 255));
        Point[] quad = {new Point(50, 50), new Point(350, 50), new Point(350, 250), new Point(50, 250)};
        Mat warped = DocumentUtils.warpQuad(image, quad, DocumentTemplates.getTemplateSize());
        // The 300 x 200 quad comes out at the template's 1440 x 920 (cols x rows), and a white
        // source stays white, with a mean of 255 within 1.
        assertEquals(1440, warped.cols());
        assertEquals(920, warped.rows());
        assertEquals(255.0, Core.mean(warped).val[0], 1.0);
    }

    @Test
    public void letterboxKeepsTheAspectAndPadsGrey() {
        Mat image = new Mat(100, 200, CvType.CV_8UC3, new Scalar(0, 0, 0));
        // The 100 x 200 image scales by 1.6 to 160 x 320, which leaves 160 rows of grey; the test
        // expects row 0 to be padding and the centre pixel (160, 160) to be image.
        Mat boxed = DocumentUtils.letterbox(image, 320, new Scalar(114, 114, 114));
        assertEquals(320, boxed.rows());
        assertEquals(320, boxed.cols());
        assertEquals(114.0, boxed.get(0, 0)[0], 0.0);
        assertEquals(0.0, boxed.get(160, 160)[0], 0.0);
    }
}
