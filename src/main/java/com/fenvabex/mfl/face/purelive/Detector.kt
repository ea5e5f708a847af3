/*
 * Receives the outcome of a FaceCropExecutor run: the crop, or that no face was found.
 */
package com.fenvabex.mfl.face.purelive

import facecrop.FaceCrop

interface Detector {
    fun processResult(result: FaceCrop)
    fun processError()
}
