/*
 * Holds front and back document class labels with their confidence values, all of them optional.
 */
package com.fenvabex.mdr

import androidx.annotation.Keep

@Keep
data class MDRClassificationData(
    val docClassFront: String? = null, val docClassFrontConf: Double? = null,
    val docClassBack: String? = null, val docClassBackConf: Double? = null
)
