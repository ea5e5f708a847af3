/*
 * Encodes a captured page as Base64 JPEG text for MDROutput.
 */
package com.fenvabex.mdr.scanner

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

internal object BitmapEncoder {
    fun encode(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
