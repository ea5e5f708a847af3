/*
 * The captured pages of a completed scan as Base64 JPEG: the passport page or ID front, and the
 * ID back (null for a passport).
 */
package com.fenvabex.mdr

import androidx.annotation.Keep

@Keep
data class MDROutput(val imageFront: String?, val imageBack: String?)
