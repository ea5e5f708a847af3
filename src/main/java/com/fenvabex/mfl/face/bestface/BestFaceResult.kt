/*
 * The best-face part of the result: status, seconds taken, the captured faces and, once the server
 * has passed them, the portraits with their XMP metadata.
 */
package com.fenvabex.mfl.face.bestface

import androidx.annotation.Keep
import com.fenvabex.mfl.face.model.ProcessStatus

@Keep
class BestFaceResult {
    @JvmField
    var status: ProcessStatus = ProcessStatus.PENDING
    @JvmField
    var elapsedSec: Float = 0f
    @JvmField
    var faceImgList: ArrayList<FaceImg>? = null
    @JvmField
    val portraits: ArrayList<Portrait> = ArrayList()

    internal fun reset() {
        status = ProcessStatus.PENDING
        elapsedSec = 0f
        faceImgList = null
        portraits.clear()
    }
}
