/*
 * The face SDK's version ("major.minor.patch") and the licence's expiry date, once accepted.
 */
package com.fenvabex.mfl.face

import androidx.annotation.Keep

@Keep
class Version(val version: String, val expiryDate: String?) {
    private val parts = version.split(".").map { it.toIntOrNull() ?: 0 }
    val major: Int get() = parts.getOrElse(0) { 0 }
    val minor: Int get() = parts.getOrElse(1) { 0 }
    val patch: Int get() = parts.getOrElse(2) { 0 }

    override fun toString(): String = "Version($version, expiry=$expiryDate)"
}
