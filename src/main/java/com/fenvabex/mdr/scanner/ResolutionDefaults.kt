/*
 * The target resolution of the scanner's preview and analysis streams: width, height.
 */
package com.fenvabex.mdr.scanner

internal object ResolutionDefaults {
    val resolution = intArrayOf(1280, 720)
}
