/*
 * A passed face for the host: the image with its XMP metadata, encrypted for the server, its hash,
 * a thumbnail (Base64 JPEG) and the feedback messages of its capture.
 */
package com.fenvabex.mfl.face.bestface

import androidx.annotation.Keep
import com.fenvabex.mfl.face.model.FeedbackMessage

@Keep
class Portrait {
    var image: String? = null
    var imageHash: String? = null
    var thumbnail: String? = null
    var feedbackMessage: Array<FeedbackMessage> = emptyArray()
}
