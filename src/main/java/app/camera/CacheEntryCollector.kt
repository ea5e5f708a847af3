/*
 * Turns a (type, name) result for a cached video file into a queued video attachment on the owning
 * session and restarts its next action, or only reports a skip when enabled and the name is null.
 */
package app.camera

import media.Attachment
import java.io.File
import liveness3.LivenessAction

class CacheEntryCollector(
    private val skipNullName: Boolean,
    private val owner: LivenessSession,
    private val resolver: LivenessAction,
    private val cacheFile: File
) : Function1<Pair<String?, String?>, Unit> {
    override fun invoke(result: Pair<String?, String?>) {
        val type = result.first
        val name = result.second

        if (skipNullName && name == null) {
            owner.callback.onRetry()
            return
        }

        val action = resolver.actionKind
        val path = cacheFile.absolutePath
        // A null name falls back to the file's absolute path.
        val actualName = name ?: cacheFile.absolutePath

        owner.pendingStatuses.add(Attachment.VideoAttachment(action, path, type, actualName))
        owner.restartNextAction()
    }
}
