/*
 * The document reader's licence configuration as the host app receives it.
 */
package com.fenvabex.mdr.data.model

import androidx.annotation.Keep

@Keep
data class MDRLicenseConfig(val data: String?)
