/*
 * Tags an outgoing request with the scenario session id the log entries carry, so a request can be
 * matched to the liveness check it belongs to.
 */
package tagging

import app.logging.LogTags
import okhttp3.Request

object RequestTagger {
    fun tag(builder: Request.Builder) {
        LogTags.currentTag()?.let { builder.tag(String::class.java, it) }
    }
}
