/*
 * A face crop: the captured input image and margin (percent) given to FaceCropExecutor, the crop
 * it made with the eyes and their distance (pixels), and, for the XMP metadata, the image used and
 * the feedback messages of its capture.
 */
package facecrop

import android.graphics.PointF
import com.fenvabex.mfl.face.model.FeedbackMessage

class FaceCrop {
    @JvmField
    var inputImage: ByteArray? = null
    @JvmField
    var croppedImage: ByteArray? = null
    @JvmField
    var margin: Float = 0f
    @JvmField
    var image: ByteArray? = null
    @JvmField
    var feedbackMessages: Array<FeedbackMessage> = emptyArray()
    @JvmField
    var leftEye: PointF = PointF()
    @JvmField
    var rightEye: PointF = PointF()
    @JvmField
    var distance: Float = 0f
}
