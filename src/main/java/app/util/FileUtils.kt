/*
 * Creates and cleans up files in the app's private directories: a size-capped log file, per-name
 * video files, JPEG snapshots of bitmaps, and zip archives built from bitmaps or from existing
 * file paths. Zips and JPEGs get random UUID names, so repeated calls get distinct files.
 * zipBitmaps writes into the media directory, while saveBitmap and zipFiles share pl_media, which
 * checkMediaDirectory wipes; checkVideoDirectory wipes pl_video. The zip helpers report failure as
 * null rather than throwing.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import core.AppContext
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object FileUtils {

    @JvmStatic
    @Throws(IOException::class)
    fun getLogFile():File{
        val directory = AppContext.getContext().getDir("logs", Context.MODE_APPEND)
        if (!directory.exists()) {
            directory.mkdir()
        }
        val file = File(directory, "default.log.txt");
        // A log above 20,000,000,000 bytes is deleted, then recreated empty below, so it restarts
        // instead of growing past that size.
        if (file.length()>20000000000L){
            file.delete();
        }
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    @JvmStatic
    fun createVideoFile(context: Context,fileName:String): File{
        val directory = context.getDir("pl_video", Context.MODE_PRIVATE)
        if (!directory.exists()) {
            directory.mkdir()
        }
        val file = File(directory, fileName);
        if (!file.exists()) {
            file.createNewFile()
        }
        // Registers the file for deletion when the JVM exits normally, so video files do not
        // persist across runs.
        file.deleteOnExit()
        return file;
    }

    //zip bitmap
    @JvmStatic
    fun zipBitmaps(context: Context,bitmaps:ArrayList<Bitmap>):File?{
        try {
            val directory = context.getDir("media", Context.MODE_PRIVATE)
            val file = File(directory, UUID.randomUUID().toString()+".zip")
            val baos = BufferedOutputStream(FileOutputStream(file))
            val out =ZipOutputStream(baos)
            // Closing the zip stream through use finishes the archive and closes the wrapped file
            // streams.
            out.use {
                val BUFFER = 8192
                val buffer = ByteArray(BUFFER)
                for (bitmap in bitmaps){
                    // Each bitmap is compressed to JPEG at quality 100 in memory, then copied into
                    // its own randomly named entry; an empty list yields a zip with no entries.
                    ByteArrayOutputStream().use { bytes ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
                        out.putNextEntry(ZipEntry(UUID.randomUUID().toString()+".jpg"))
                        BufferedInputStream(ByteArrayInputStream(bytes.toByteArray())).use { input ->
                            var count = 0
                            // read returns -1 at end of stream; count holds how many bytes of the
                            // 8192-byte buffer to write.
                            while (input.read(buffer).also { count = it } != -1) {
                                out.write(buffer, 0, count)
                            }
                        }
                    }
                }
            }
            return file
        }catch (ignore:Exception){
            return null
        }
    }

    //delete the media directory if it exists
    @JvmStatic
    fun checkMediaDirectory(context: Context)= runCatching {
        val directory = context.getDir("pl_media", Context.MODE_PRIVATE)
        // Only an existing directory is removed, with all its contents; runCatching returns any
        // exception to the caller as a failed Result.
        directory.takeIf { it.exists()&&it.isDirectory }?.run {
            deleteRecursively()
        }
    }

    //图片
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun saveBitmap(context: Context,bitmap:Bitmap):String?{
        val directory = context.getDir("pl_media", Context.MODE_PRIVATE)
        val file = File(directory, UUID.randomUUID().toString()+".jpg")
        // The path is returned only if some bytes reached the file; otherwise the result is null.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return  if (file.length()>0) file.absolutePath else null
    }

    //zip files
    @JvmStatic
    fun zipFiles(context: Context,files:List<String>):String?{
        try {
            val directory = context.getDir("pl_media", Context.MODE_PRIVATE)
            val file = File(directory, UUID.randomUUID().toString()+".zip")
            val baos = BufferedOutputStream(FileOutputStream(file))
            val out =ZipOutputStream(baos)
            out.use {
                val BUFFER = 8192
                val buffer = ByteArray(BUFFER)
                for (filePath in files){
                    val f = File(filePath)
                    // Entries use only the file name, so two paths with the same name make
                    // putNextEntry throw a duplicate-entry error and the call returns null.
                    out.putNextEntry(ZipEntry(f.name))
                    // A missing path throws FileNotFoundException here, which is caught and turned
                    // into null.
                    BufferedInputStream(FileInputStream(filePath)).use { input ->
                        var count: Int
                        while (input.read(buffer).also { count = it } != -1) {
                            out.write(buffer, 0, count)
                        }
                    }
                }
            }
            return file.absolutePath
        }catch (ignore:Exception){
            return null
        }

    }

    @JvmStatic
    fun checkVideoDirectory(context: Context) {
        // Unlike checkMediaDirectory, the Result is discarded, so errors are swallowed and the
        // function returns Unit.
        runCatching {
            val directory = context.getDir("pl_video", Context.MODE_PRIVATE)
            directory.takeIf { it.exists()&&it.isDirectory }?.run {
                deleteRecursively()
            }
        }
    }
}
