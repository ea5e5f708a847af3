/*
 * Turns the images of a passport's data groups into Bitmaps and Bitmaps into Base64 PNG text.
 * Decoding goes through BitmapFactory, so an image in a format it cannot read (JPEG 2000, WSQ)
 * throws instead of giving a Bitmap.
 */
package passport

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import org.jmrtd.lds.ImageInfo
import org.jmrtd.lds.icao.DG2File
import org.jmrtd.lds.icao.DG3File
import org.jmrtd.lds.icao.DG5File
import org.jmrtd.lds.icao.DG7File
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.IOException

object ImageCodec {
    fun faceImage(dg2: DG2File): Bitmap = decode(dg2.faceInfos.flatMap { it.faceImageInfos }.first())

    fun portraitImage(dg5: DG5File): Bitmap = decode(dg5.images.first())

    fun signatureImage(dg7: DG7File): Bitmap = decode(dg7.images.first())

    fun fingerprints(dg3: DG3File): List<Bitmap> =
        dg3.fingerInfos.flatMap { it.fingerImageInfos }.map { decode(it) }

    fun encode(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    private fun decode(image: ImageInfo): Bitmap {
        val bytes = ByteArray(image.imageLength)
        DataInputStream(image.imageInputStream).use { it.readFully(bytes) }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            ?: throw IOException("cannot decode ${image.mimeType} image")
    }
}
