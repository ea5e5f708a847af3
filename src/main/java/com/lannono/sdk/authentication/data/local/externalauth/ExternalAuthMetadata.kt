/*
 * Carries a transaction id and an external session id, either of which may be null, through
 * Android parcels, and builds instances from RequirementMetadata through ExternalAuthMetadataMapper.
 * Both ids are written and read in the same order, transactionId then externalSessionId.
 */
package com.lannono.sdk.authentication.data.local.externalauth

import android.os.Parcel
import android.os.Parcelable
import com.lannono.sdk.internal.ExternalAuthMetadataMapper
import com.lannono.sdk.internal.RequirementMetadata
import com.lannono.sdk.internal.SdkComponents

data class ExternalAuthMetadata(var transactionId: String?, var externalSessionId: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(externalSessionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private val authMetadataMapper: ExternalAuthMetadataMapper

        /**
         * Runs when the class is first initialized, for example on CREATOR access during
         * unparcelling, so SdkComponents is reached before any instance is used.
         */
        init {
            SdkComponents.getInstance()
            authMetadataMapper = SdkComponents.getExternalAuthMetadataMapper()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ExternalAuthMetadata> = MetadataCreator()

        @JvmStatic
        fun fromAroAuthMetadata(metadata: RequirementMetadata?): ExternalAuthMetadata? =
            fromMetadata(metadata)

        fun fromMetadata(metadata: RequirementMetadata?): ExternalAuthMetadata? {
            // A null metadata returns null without reaching the mapper.
            return metadata?.let { ExternalAuthMetadataMapper.toExternalAuthMetadata(it) }
        }
    }

    class MetadataCreator : Parcelable.Creator<ExternalAuthMetadata> {
        override fun createFromParcel(parcel: Parcel): ExternalAuthMetadata {
            // Reads must mirror the order in writeToParcel; swapping them would exchange the two
            // ids.
            return ExternalAuthMetadata(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ExternalAuthMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
