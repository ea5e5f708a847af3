/*
 * A captured face: JPEG bytes, when it was taken (ms) and its index.
 */
package com.fenvabex.mfl.face.bestface

import androidx.annotation.Keep

@Keep
class FaceImg(@JvmField val image: ByteArray?, @JvmField val timestamp: Long, @JvmField val index: Int)
