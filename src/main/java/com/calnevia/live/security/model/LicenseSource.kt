/*
 * Where a licence is read from: a raw resource of the app or a file path.
 */
package com.calnevia.live.security.model

sealed class LicenseSource {
    data class RawResource(private val resId: Int) : LicenseSource() {
        fun resourceId(): Int = resId
    }

    data class FilePath(val path: String) : LicenseSource()
}
