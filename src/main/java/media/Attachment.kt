/*
 * Models captured media as a closed set of Parcelable attachments: photo, video and shot-set
 * archive. Each subclass hand-writes its parcel fields and reads them back in the same order in
 * its CREATOR. The shared file, generateName and isVideo members switch over the sealed
 * subclasses, so a new subclass must be added to those when branches.
 */
package media

import com.calnevia.live.core.model.PureLiveMediaTag as ChallengeType
import android.os.Parcel
import android.os.Parcelable
import java.io.File

sealed class Attachment : Parcelable {
    /**
     * The base default is null; every subclass here overrides it with a non-null ChallengeType,
     * which writeToParcel stores by enum name.
     */
    open val tag: ChallengeType?
        get() = null

    /**
     * Subclasses override this through their constructors; parcels store it with writeStringList
     * and restore it with createStringArrayList.
     */
    open val additionalTags: List<String> = emptyList()

    data class PhotoAttachment(
            override val tag: ChallengeType,
            val photoPath: String,
            override val additionalTags: List<String>
    ) : Attachment() {

        // Convenience constructor that fixes the tag to PhotoSelfie and starts with no extra tags,
        // so only the path is needed.
        constructor(photoPath: String) : this(
                photoPath = photoPath,
                tag = ChallengeType.PhotoSelfie,
                additionalTags = emptyList()
        )

        override fun describeContents(): Int {
            return 0
        }

        // The write order must match createFromParcel exactly: tag name, path, then tags. Swapping
        // two writes would make the reader assign strings to the wrong fields.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tag.name)
            parcel.writeString(photoPath)
            parcel.writeStringList(additionalTags)
        }

        override fun toString(): String {
            return "VelaDocumentPhoto(tag=$tag, photoPath=$photoPath, additionalTags=$additionalTags)"
        }

        companion object CREATOR : Parcelable.Creator<PhotoAttachment> {
            override fun createFromParcel(parcel: Parcel): PhotoAttachment {
                // valueOf throws if the stored name matches no ChallengeType, and each !! throws a
                // NullPointerException if a required value is absent.
                return PhotoAttachment(
                        tag = ChallengeType.valueOf(parcel.readString()!!),
                        photoPath = parcel.readString()!!,
                        additionalTags = parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<PhotoAttachment?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class VideoAttachment(
            override val tag: ChallengeType,
            val videoPath: String,
            val bestShotPath: String?,
            val preferredMediaPath: String?,
            override val additionalTags: List<String>
    ) : Attachment() {

        constructor(
                tag: ChallengeType,
                videoPath: String,
                bestShotPath: String?,
                preferredMediaPath: String?
        ) : this(
                tag = tag,
                videoPath = videoPath,
                bestShotPath = bestShotPath,
                preferredMediaPath = preferredMediaPath,
                additionalTags = emptyList()
        )

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Both optional paths are written even when null, and readString returns them as null
         * again, which keeps the five-field layout fixed.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tag.name)
            parcel.writeString(videoPath)
            parcel.writeString(bestShotPath)
            parcel.writeString(preferredMediaPath)
            parcel.writeStringList(additionalTags)
        }

        override fun toString(): String {
            return "VelaVideo(tag=$tag, videoPath=$videoPath, bestShotPath=$bestShotPath, " +
                    "preferredMediaPath=$preferredMediaPath, additionalTags=$additionalTags)"
        }

        companion object CREATOR : Parcelable.Creator<VideoAttachment> {
            override fun createFromParcel(parcel: Parcel): VideoAttachment {
                // Only the tag, videoPath and tag list are forced non-null; bestShotPath and
                // preferredMediaPath keep whatever null the writer stored.
                return VideoAttachment(
                        tag = ChallengeType.valueOf(parcel.readString()!!),
                        videoPath = parcel.readString()!!,
                        bestShotPath = parcel.readString(),
                        preferredMediaPath = parcel.readString(),
                        additionalTags = parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<VideoAttachment?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike the other two subclasses, this one has no shorter constructor, so callers always pass
     * the tag list explicitly.
     */
    data class ShotSetAttachment(
            override val tag: ChallengeType,
            val archivePath: String,
            override val additionalTags: List<String>
    ) : Attachment() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tag.name)
            parcel.writeString(archivePath)
            parcel.writeStringList(additionalTags)
        }

        override fun toString(): String {
            return "VelaShotSet(tag=$tag, archivePath=$archivePath, additionalTags=$additionalTags)"
        }

        companion object CREATOR : Parcelable.Creator<ShotSetAttachment> {
            override fun createFromParcel(parcel: Parcel): ShotSetAttachment {
                return ShotSetAttachment(
                        tag = ChallengeType.valueOf(parcel.readString()!!),
                        archivePath = parcel.readString()!!,
                        additionalTags = parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<ShotSetAttachment?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Picks the file that stands for the attachment on disk. For a video, preferredMediaPath wins
     * when it is set: videoPath a.mp4 with preferredMediaPath b.mp4 gives File(b.mp4), otherwise
     * File(a.mp4).
     */
    val file: File
        get() = when (this) {
            is VideoAttachment -> File(preferredMediaPath ?: videoPath)

            is PhotoAttachment -> File(photoPath)

            is ShotSetAttachment -> File(archivePath)
        }

    /**
     * Builds a type prefix plus the current epoch millisecond, so two calls for the same type
     * within one millisecond return identical names.
     */
    fun generateName(): String {
        return when (this) {
            is PhotoAttachment -> "photo_${System.currentTimeMillis()}"
            is VideoAttachment -> "video_${System.currentTimeMillis()}"
            is ShotSetAttachment -> "shotset_${System.currentTimeMillis()}"
        }
    }

    val isVideo: Boolean
        get() = this is VideoAttachment
}
