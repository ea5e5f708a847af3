/*
 * Holds the outcome of an analysis and makes it Parcelable by hand so it can travel through
 * Android Parcels. writeToParcel writes the fields in a fixed order, and
 * ParcelCreator.createFromParcel reads them back in exactly that order. Nullable list, Int and
 * Float fields are preceded by a 0/1 presence flag, while strings carry their own null marker.
 * Adding, removing or reordering a field therefore has to be done at the same position in both
 * methods.
 */
package com.calnevia.live.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Result of a PureLive analysis.
 *
 * @property folderId The ID of the folder holding the analysed media.
 * @property sourceMedia The media items that generated this report.
 * @property resolution The PureLive resolution of this result.
 * @property errorCode The error code, or null if there is none.
 * @property errorDetails Additional error details.
 * @property errorMessage The error message for the given error code.
 * @property onDevice This is true when the analysis has been performed on device.
 * @property confidenceScore Confidence score.
 * */
@Keep
data class PureLiveAnalysisResult(
    val folderId: String? = null,
    val type: String? = null,
    val sourceMedia: List<String>? = null,
    val media: List<PureLiveAbstractMedia>? = null,
    val resolution: Resolution,
    val errorCode: Int? = null,
    val errorDetails: String? = null,
    val errorMessage: String? = null,
    val onDevice: Boolean = false,
    val confidenceScore: Float? = null
) : Parcelable {

    /**
     * Resolution travels as its name, so on read valueOf throws IllegalArgumentException for any
     * name not declared here.
     */
    enum class Resolution {
        @Suppress("EnumEntryName")
        INITIAL,

        @Suppress("EnumEntryName")
        PROCESSING,

        @Suppress("EnumEntryName")
        SUCCESS,

        @Suppress("EnumEntryName")
        DECLINED,

        @Suppress("EnumEntryName")
        FAILED,

        @Suppress("EnumEntryName")
        FINISHED,

        @Suppress("EnumEntryName")
        OPERATOR_REQUIRED;

        companion object
    }

    companion object {
        @JvmField
        @Suppress("EnumEntryName")
        val CREATOR: Parcelable.Creator<PureLiveAnalysisResult> = ParcelCreator()
    }

    @Suppress("EnumEntryName")
    class ParcelCreator: Parcelable.Creator<PureLiveAnalysisResult> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PureLiveAnalysisResult {
            val folderId = parcel.readString()
            val type = parcel.readString()
            val sourceMedia = parcel.createStringArrayList()
            // A flag of 0 means a null list; otherwise the next int is the count. For example, 1
            // then 2 reads two parcelables. The until bound is evaluated once, so the count is
            // read before any element.
            val media: ArrayList<PureLiveAbstractMedia?>? =
                if (parcel.readInt() == 0) null else ArrayList<PureLiveAbstractMedia?>().also { list ->

                    for (i in 0 until parcel.readInt()) {
                        list.add(
                            parcel.readParcelable(
                                PureLiveAnalysisResult::class.java.classLoader,
                            ),
                        )
                    }
                }
            // The !! cannot fail for parcels from writeToParcel, because resolution is non-null
            // and always written by name.
            val resolution = Resolution.valueOf(parcel.readString()!!)
            // An errorCode of 0 is written as 1 then 0 and reads back as 0, not null.
            val errorCode = if (parcel.readInt() == 0) null else parcel.readInt()
            // Named arguments are evaluated in the order written, so the remaining reads follow
            // the write order after errorCode.
            return PureLiveAnalysisResult(
                folderId = folderId,
                type = type,
                sourceMedia = sourceMedia,
                media = media as List<PureLiveAbstractMedia>?,
                resolution = resolution,
                errorCode = errorCode,
                errorDetails = parcel.readString(),
                errorMessage = parcel.readString(),
                onDevice =
                if (parcel.readInt() != 0) {
                    true
                } else {
                    false
                },
                confidenceScore = if (parcel.readInt() == 0) null else parcel.readFloat(),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PureLiveAnalysisResult?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(folderId)
        parcel.writeString(type)
        // A null list is written with a length of -1, which createStringArrayList reads back as
        // null.
        parcel.writeStringList(sourceMedia)
        if (media == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(media.size)
            media.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        parcel.writeString(resolution.name)
        if (errorCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errorCode)
        }
        parcel.writeString(errorDetails)
        parcel.writeString(errorMessage)
        // No presence flag is written here, and any nonzero int reads back as true.
        parcel.writeInt(if (onDevice) 1 else 0)
        if (confidenceScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(confidenceScore)
        }
    }
}
