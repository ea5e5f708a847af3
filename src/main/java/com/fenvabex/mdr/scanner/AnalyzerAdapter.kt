/*
 * Hands each analysis frame of CameraX to a function.
 */
package com.fenvabex.mdr.scanner

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

internal class AnalyzerAdapter(private val analyze: (ImageProxy) -> Unit) : ImageAnalysis.Analyzer {
    override fun analyze(image: ImageProxy) = analyze.invoke(image)
}
