/*
 * Routes diagnostic messages to the platform log, a plain-text log file and an event journal.
 * Callers only enqueue, and background threads do the rest: one writes file lines, another
 * encrypts accepted journal entries and stores them, and a third uploads stored entries in chunks.
 * Stored entries stay until their chunk uploads, so a failed send is retried on a later pass.
 */
package app.logging

import android.util.Base64
import android.util.Log
import core.AppContext
import app.upload.BatchSender
import app.util.FileUtils
import app.util2.gson
import com.calnevia.live.core.NativeLibWrapper
import liveness2.LivenessSdk
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.concurrent.thread

internal object LogDispatcher {
    private val dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM)
    /**
     * Drained only by the file thread; it is unbounded, so put never blocks callers.
     */
    private val fileQueue = LinkedBlockingQueue<Pair<String, String>>()
    private val persistQueue = LinkedBlockingQueue<ActionEvent>()
    private var fileThread: Thread? = startFileLogging()

    init {
        // Encrypts queued entries and stores them until they are sent.
        thread(name = "OzPersistLoggingQueue") {
            while (true) {
                val entry = persistQueue.take()
                // Any failure in serializing, encrypting or storing drops this entry silently.
                runCatching {
                    val json = gson.toJson(entry)
                    val jsonBytes = json.toByteArray(Charsets.UTF_8)
                    val base64 = Base64.encode(jsonBytes, Base64.DEFAULT)
                    // The stored form is UTF-8 JSON, then Base64, then native encryption, then
                    // Base64 again, keyed by the entry's timestamp; the sender undoes these steps
                    // in reverse order.
                    val encrypted = Base64.encode(NativeLibWrapper.encryptData(base64), Base64.DEFAULT)
                    StringIds.store(entry.timestamp, String(encrypted, Charsets.UTF_8))
                }
            }
        }
        // Uploads stored entries in chunks, removing each chunk once it was delivered.
        thread(name = "OzLogSender") {
            // This delay applies before the first pass only.
            Thread.sleep(2000L)
            while (true) {
                // Fetched by the first non-empty chunk of a pass and reused for later chunks, so
                // every record sent in one pass is shifted by the same base.
                var cachedBase: Long? = null
                var More: Boolean
                do {
                    val chunkResult = runCatching { StringIds.load() }.getOrNull()
                    More = false
                    if (chunkResult != null && chunkResult.records.isNotEmpty()) {
                        val base = cachedBase ?: Detector.now()
                        cachedBase = base
                        // Undecodable records are dropped, though their keys are still removed if
                        // the chunk is sent successfully.
                        val hydratedRecords = chunkResult.records.mapNotNull { encoded ->
                            try {
                                val decrypted = NativeLibWrapper.decryptData(Base64.decode(encoded, Base64.DEFAULT))
                                val decoded = Base64.decode(decrypted, Base64.DEFAULT)
                                val json = String(decoded, Charsets.UTF_8)
                                val parsed = gson.fromJson(json, ActionEvent::class.java)
                                parsed.copy(timestamp = parsed.timestamp + base)
                            } catch (e: Exception) {
                                null
                            }
                        }
                        // An empty batch counts as success, so a chunk whose records all failed to
                        // decode is discarded rather than retried forever; otherwise this blocks
                        // until the upload answers.
                        val success = hydratedRecords.isEmpty() || sendBatchAndWait(hydratedRecords.toCollection(ArrayList()))
                        if (success) {
                            runCatching { StringIds.remove(chunkResult.keys) }
                        }
                        // A failed send ends the pass and leaves the chunk stored for the next
                        // pass, 30 seconds later.
                        More = success && chunkResult.hasMore
                    }
                } while (More)
                Thread.sleep(30000L)
            }
        }
    }

    private fun startFileLogging(): Thread {
        return thread(name = "OzFileLoggingQueue") {
            // Interrupting the thread makes take throw; this runCatching absorbs it and the thread
            // ends.
            var writer: Pair<BufferedWriter, FileDescriptor>? = null
            runCatching {
                while (true) {
                    val (type, value) = fileQueue.take()
                    // The file is opened lazily; if opening fails, this message is dropped and
                    // opening is retried on the next one.
                    if (writer == null) {
                        writer = runCatching {
                            val fos = FileOutputStream(FileUtils.getLogFile())
                            Pair(BufferedWriter(OutputStreamWriter(fos)), fos.fd)
                        }.getOrNull()
                    }
                    val writerData: Pair<BufferedWriter, FileDescriptor> = writer ?: continue
                    runCatching {
                        writerData.first.write("${dateFormat.format(Date())}  $type: $value")
                        writerData.first.newLine()
                        writerData.first.flush()
                        // Each line is flushed and synced so that written messages survive a crash
                        // right after.
                        writerData.second.sync()
                    }
                }
            }
            runCatching { writer?.first?.close() }
        }
    }

    fun enqueueEntry(entry: ActionEvent) {
        // LOG maps to DEBUG, ERROR to ERROR and other types to INFO; the entry is kept only if the
        // configured level, INFO when unset, allows that level.
        val filtered = entry.takeIf {
            val current = it.getType()
            val incoming = when {
                current == ActionEvent.Type.LOG.value -> AppContext.LogLevel.DEBUG
                current == ActionEvent.Type.ERROR.value -> AppContext.LogLevel.ERROR
                else -> AppContext.LogLevel.INFO
            }
            (AppContext.getLogLevel() ?: AppContext.LogLevel.INFO).allows(incoming)
        }
        // The observer sees only accepted entries, before they are persisted.
        filtered?.let {
            LivenessSdk.getConfig().logging.journalObserver?.onEntry(it.toString())
            persistQueue.put(it)
        }
    }

    fun reportError(message: String?, tag: String?, exception: String?) {
        reportErrorDetailed(message, null, tag, exception)
    }

    /**
     * The exception text becomes the event message, while message and details go into the record.
     */
    fun reportErrorDetailed(message: String?, details: ActionEvent.ActionRecord.ErrorDetails?, tag: String?, exception: String?) {
        enqueueEntry(
            ActionEvent.Builder(ActionEvent.Type.ERROR).tag(tag).message(exception)
                .record(ActionEvent.ActionRecord(errorMessage = message, errorDetails = details)).build()
        )
    }

    fun logMessage(tag: String, message: String) {
        val composed = "[${Thread.currentThread()}] $message"
        if (LivenessSdk.getConfig().logging.allowDefaultLogging) {
            Log.w(tag, composed)
        }
        if (LivenessSdk.getConfig().logging.allowFileLogging) {
            runCatching { fileQueue.put(Pair(tag, composed)) }
        }
        // Messages tagged "server" still reach the platform log and the file, but they are never
        // journaled or uploaded.
        if (tag != "server") {
            enqueueEntry(
                ActionEvent.Builder(ActionEvent.Type.LOG).record(ActionEvent.ActionRecord(errorMessage = composed)).build()
            )
        }
    }

    fun sendZippedImage(byteArray: ByteArray) {
        val eventType = ActionEvent.Type.ACTION_PREPARING_TIMEOUT
        // The bytes are Base64-encoded, zipped as the single entry, and the archive is
        // Base64-encoded again; any failure drops the image without enqueuing anything.
        val zipped = runCatching {
            val base64 = Base64.encode(byteArray, Base64.DEFAULT)
            ByteArrayOutputStream().use {
                ZipOutputStream(BufferedOutputStream(it)).use { zipStream ->
                    val entry = ZipEntry("ACTION_PREPARING_TIMEOUT")
                    zipStream.putNextEntry(entry)
                    BufferedInputStream(ByteArrayInputStream(base64)).use { inputStream ->
                        val buffer = ByteArray(base64.size)
                        var read = inputStream.read(buffer)
                        while (read != -1) {
                            zipStream.write(buffer, 0, read)
                            read = inputStream.read(buffer)
                        }
                    }
                }
                it.toByteArray()
            }
        }.getOrNull() ?: return
        val encoded = Base64.encode(zipped, Base64.DEFAULT)
        enqueueEntry(
            ActionEvent.Builder(eventType).tag(LogTags.currentTag()).message(LogTags.currentMessage())
                .record(ActionEvent.ActionRecord(zippedImage = String(encoded, Charsets.UTF_8))).build()
        )
    }

    private fun sendBatchAndWait(batch: ArrayList<ActionEvent>): Boolean {
        // A one-slot queue used as a latch: StatusCallback puts the result, and take blocks the
        // sender thread until it arrives.
        val latch = ArrayBlockingQueue<Boolean>(1)
        BatchSender.send(batch, StatusCallback(latch))
        return latch.take()
    }

    fun restartFileLogging() {
        // The old thread is interrupted and joined before the file is deleted, so it no longer
        // writes when the new thread reopens the file.
        val oldThread = fileThread
        fileThread = null
        oldThread?.let {
            it.interrupt()
            it.join()
        }
        runCatching { FileUtils.getLogFile().delete() }
        fileThread = startFileLogging()
    }

    fun readFileLog(): String {
        // Any read failure yields an empty string.
        return runCatching {
            val bytes = FileUtils.getLogFile().readBytes()
            String(bytes, java.nio.charset.Charset.forName("UTF-8"))
        }.getOrNull().orEmpty()
    }
}
