/*
 * Models captured media passed between components as Parcelables: a video with optional best-shot
 * and preferred paths, a single document photo, or an archive of shots. Each subclass writes its
 * fields in a fixed order, and its CREATOR must read them back in exactly that order. The base
 * class derives shared views (video flag, file to use, image path, random name) by switching over
 * the three sealed subclasses, so adding a subclass requires updating every when.
 */
package com.calnevia.live.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.File
import kotlin.math.abs
import kotlin.random.Random

@Keep
sealed class PureLiveAbstractMedia : Parcelable {

    data class PureLiveVideo(
        override val tag: PureLiveMediaTag,
        val videoPath: String,
        val bestShotPath: String?,
        val preferredMediaPath: String?,
        override val additionalTags: List<String>
    ) : PureLiveAbstractMedia() {

        /**
         * These overloads fill any omitted path with null and any omitted tag list with an empty
         * list.
         */
        constructor(tag: PureLiveMediaTag, videoPath: String) :
            this(tag, videoPath, null, null, listOf())

        constructor(tag: PureLiveMediaTag, videoPath: String, bestShotPath: String?, preferredMediaPath: String?) :
            this(tag, videoPath, bestShotPath, preferredMediaPath, listOf())

        constructor(tag: PureLiveMediaTag, videoPath: String, additionalTags: List<String>) :
            this(tag, videoPath, null, null, additionalTags)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The tag is stored by enum name and restored with valueOf, so a missing or unknown
            // name makes reading throw.
            parcel.writeString(tag.name)
            parcel.writeString(videoPath)
            parcel.writeString(bestShotPath)
            parcel.writeString(preferredMediaPath)
            parcel.writeStringList(additionalTags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PureLiveVideo> {
            /**
             * Reads follow writeToParcel's order: tag, video path, best-shot path, preferred path,
             * then tags; the two non-null asserts throw if the tag or video path string is null.
             */
            override fun createFromParcel(parcel: Parcel) =
                PureLiveVideo(
                    PureLiveMediaTag.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()!!
                )

            override fun newArray(size: Int): Array<PureLiveVideo?> = arrayOfNulls(size)
        }
    }

    data class PureLiveDocumentPhoto(
        override val tag: PureLiveMediaTag,
        val photoPath: String,
        override val additionalTags: List<String> = listOf()
    ) : PureLiveAbstractMedia() {

        constructor(tag: PureLiveMediaTag, photoPath: String) : this(tag, photoPath, listOf())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tag.name)
            parcel.writeString(photoPath)
            parcel.writeStringList(additionalTags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PureLiveDocumentPhoto> {
            /**
             * The same rule applies as for videos: tag, path, then tags, read in the order they
             * were written.
             */
            override fun createFromParcel(parcel: Parcel) =
                PureLiveDocumentPhoto(
                    PureLiveMediaTag.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!
                )

            override fun newArray(size: Int): Array<PureLiveDocumentPhoto?> = arrayOfNulls(size)
        }
    }

    data class PureLiveShotSet(
        override val tag: PureLiveMediaTag,
        val archivePath: String,
        override val additionalTags: List<String> = listOf()
    ) : PureLiveAbstractMedia() {

        constructor(tag: PureLiveMediaTag, archivePath: String) : this(tag, archivePath, listOf())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tag.name)
            parcel.writeString(archivePath)
            parcel.writeStringList(additionalTags)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<PureLiveShotSet> {
            override fun createFromParcel(parcel: Parcel) =
                PureLiveShotSet(
                    PureLiveMediaTag.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!
                )

            override fun newArray(size: Int): Array<PureLiveShotSet?> = arrayOfNulls(size)
        }
    }

    /**
     * Null only in the base class; all three subclasses override it with a non-null tag.
     */
    open val tag: PureLiveMediaTag? = null

    open val additionalTags: List<String> = listOf()

    internal val isVideo: Boolean
        get() {
            return when (this) {
                is PureLiveDocumentPhoto -> false
                is PureLiveVideo -> true
                is PureLiveShotSet -> false
            }
        }

    internal val mediaFile: File
        get() {
            // For a video, the preferred path takes priority: with preferredMediaPath "b.mp4" and
            // videoPath "a.mp4", the result is File("b.mp4").
            val path = when (this) {
                is PureLiveDocumentPhoto -> photoPath
                is PureLiveVideo -> preferredMediaPath ?: videoPath
                is PureLiveShotSet -> archivePath
            }
            return File(path)
        }

    val imagePath: String?
        get() {
            // Null for a shot set, and also for a video with no best shot.
            return when (this) {
                is PureLiveDocumentPhoto -> photoPath
                is PureLiveVideo -> bestShotPath
                is PureLiveShotSet -> null
            }
        }

    /**
     * Computed once per instance on first access and then kept; abs of Int.MIN_VALUE stays
     * negative, so the suffix can carry a minus sign.
     */
    internal val mediaName: String by lazy {
        val prefix = when (this) {
            is PureLiveDocumentPhoto -> "photo_"
            is PureLiveVideo -> "video_"
            is PureLiveShotSet -> "shotset_"
        }
        "$prefix${abs(Random.nextInt())}"
    }
}
