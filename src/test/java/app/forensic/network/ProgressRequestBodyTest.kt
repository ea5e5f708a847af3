/*
 * Checks that ProgressRequestBody writes all 20000 bytes on each of two writes into fresh buffers,
 * and that across both writes the listener receives 0, 40 and 81 in order.
 */
package app.forensic.network

import okhttp3.MediaType
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class ProgressRequestBodyTest {

    @Test
    fun aRepeatedWriteReportsProgressChunkByChunk() {
        val reports = ArrayList<Int>()
        val body = ProgressRequestBody(ByteArray(20000), MediaType.get("multipart/form-data"),
            object : ProgressRequestBody.ProgressListener {
                override fun onProgress(progress: Int) { reports += progress }
            })
        val first = Buffer().also { body.writeTo(it) }
        val second = Buffer().also { body.writeTo(it) }
        assertEquals(listOf(0, 40, 81), reports)
        assertEquals(20000L, first.size())
        assertEquals(20000L, second.size())
    }
}
