/*
 * The document reader's version and, once a licence has been accepted, its end date.
 */
package com.fenvabex.mdr

import androidx.annotation.Keep

@Keep
data class MDRVersion(val version: String, val expiryDate: String? = null)
