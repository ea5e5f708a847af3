/*
 * Holds one analysis outcome as a Parcelable value. @Parcelize generates its parcel code from the
 * constructor properties, so the property list alone defines the layout.
 */
package media

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnalysisResult(
    val folderId: String?,
    val type: String?,
    val mediaIds: List<String>?,
    val media: List<Attachment>?,
    val resolution: AnalysisResult.Status,
    val errorCode: Int?,
    val errorDetails: String?,
    val errorMessage: String?,
    val onDevice: Boolean,
    val confidenceScore: Float?
) : Parcelable {

    override fun toString(): String {
        return "VelaAnalysisResult(folderId=$folderId, type=$type, mediaIds=$mediaIds, media=$media, " +
            "resolution=$resolution, errorCode=$errorCode, errorDetails=$errorDetails, " +
            "errorMessage=$errorMessage, onDevice=$onDevice, confidenceScore=$confidenceScore)"
    }

    /**
     * The resolution states a result can carry; as an enum, it is parcelled by the generated code
     * without extra handling.
     */
    enum class Status {
        INITIAL,
        PROCESSING,
        SUCCESS,
        DECLINED,
        FAILED,
        FINISHED,
        OPERATOR_REQUIRED,
        FORBIDDEN,
    }
}
