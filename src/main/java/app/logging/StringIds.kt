/*
 * Journal store of LogDispatcher: each encrypted entry is a file in the app's private "pl_journal"
 * directory, named by its timestamp. load returns the oldest entries in chunks of 50 with their
 * keys, and remove deletes them once they were sent.
 */
package app.logging

import android.content.Context
import core.AppContext
import java.io.File

object StringIds {
    private const val CHUNK = 50

    class Chunk(val keys: List<String>, val records: List<String>, val hasMore: Boolean)

    private fun directory(): File = AppContext.getApplicationContext().getDir("pl_journal", Context.MODE_PRIVATE)

    @Synchronized
    fun store(timestamp: Long, value: String) {
        var file = File(directory(), timestamp.toString())
        var n = 0
        while (file.exists()) file = File(directory(), "$timestamp-${++n}")
        file.writeText(value)
    }

    @Synchronized
    fun load(): Chunk {
        val files = directory().listFiles().orEmpty().sortedBy { it.name.substringBefore('-').toLong() }
        val chunk = files.take(CHUNK)
        return Chunk(chunk.map { it.name }, chunk.map { it.readText() }, files.size > CHUNK)
    }

    @Synchronized
    fun remove(keys: List<String>) {
        keys.forEach { File(directory(), it).delete() }
    }
}
