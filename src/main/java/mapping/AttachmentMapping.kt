/*
 * Turns a captured attachment into the media type the SDK hands to its callers.
 */
package mapping

import com.calnevia.live.core.model.PureLiveAbstractMedia
import media.Attachment

fun Attachment.toAbstractMedia(): PureLiveAbstractMedia = when (this) {
    is Attachment.PhotoAttachment -> PureLiveAbstractMedia.PureLiveDocumentPhoto(tag, photoPath, additionalTags)
    is Attachment.VideoAttachment ->
        PureLiveAbstractMedia.PureLiveVideo(tag, videoPath, bestShotPath, preferredMediaPath, additionalTags)
    is Attachment.ShotSetAttachment -> PureLiveAbstractMedia.PureLiveShotSet(tag, archivePath, additionalTags)
}
