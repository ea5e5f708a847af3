/*
 * Writes a face image as <name>.jpg into the app's faceDir, where the XMP metadata is added, and
 * builds the trailer that follows the image: the temporary key's code as 8 bytes.
 */
package util

import android.content.Context
import android.content.ContextWrapper
import java.io.File
import java.nio.ByteBuffer

class ImageMetadataHelper private constructor() {

    fun embed(image: ByteArray?, name: String, context: Context) {
        val directory = ContextWrapper(context).getDir("faceDir", Context.MODE_PRIVATE)
        File(directory, "$name.jpg").writeBytes(image ?: ByteArray(0))
    }

    companion object {
        private val instance = ImageMetadataHelper()

        @JvmStatic
        fun getInstance(): ImageMetadataHelper = instance

        @JvmStatic
        fun buildTrailer(code: Long): ByteArray = ByteBuffer.allocate(8).putLong(code).array()
    }
}
