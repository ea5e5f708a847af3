/*
 * Splits a dotted version string into major, minor and patch shorts at construction; for example
 * "2.10.3" gives 2, 10 and 3.
 */
package com.fenvabex.mnr

import androidx.annotation.Keep

@Keep
data class MNRVersion(private val version: String, val expiryDate: String = "none") {
    var major: Short = 0
        private set
    var minor: Short = 0
        private set
    var patch: Short = 0
        private set

    init {
        val list = version.split(".")
        major = list[0].toShort()
        minor = list[1].toShort()
        patch = list[2].toShort()
    }
}
