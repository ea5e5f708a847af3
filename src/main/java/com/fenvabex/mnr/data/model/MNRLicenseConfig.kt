/*
 * Internal license holder wrapping one data string; @Keep protects it from shrinking.
 */
package com.fenvabex.mnr.data.model

import androidx.annotation.Keep

@Keep
internal data class MNRLicenseConfig(
    val data: String
)
