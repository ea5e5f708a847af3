/*
 * Prepares the Emirates ID holder's signature image for the client: the card's Base64 image is
 * decoded and handed on as Base64 PNG. Text that is no image is handed on as it came.
 */
package config

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import passport.ImageCodec

object SignatureImageProcessor {
    fun process(signature: String?, context: Context): String? {
        if (signature == null) return null
        val bytes = try {
            Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return signature
        }
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return signature
        return ImageCodec.encode(bitmap)
    }
}
