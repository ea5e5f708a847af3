/*
 * Progress of MediaUploader.uploadToFolder: which media is uploading, its index among all, and its
 * percentage when known.
 */
package state

import com.calnevia.live.core.model.PureLiveAbstractMedia

sealed class UploadState {
    object Idle : UploadState()

    data class Uploading(
        val media: PureLiveAbstractMedia,
        val index: Int,
        val total: Int,
        val percentage: Int? = null
    ) : UploadState()
}
