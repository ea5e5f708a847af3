/*
 * Models a challenge entry with an id, a display name and a display value plus an optional list of
 * nested entries, and moves that tree through Android parcels. writeToParcel emits the three
 * strings, then a presence flag, a count and each child recursively; ChallengeDataCreator reads
 * the same sequence back. buildFromChallengeData maps the first authenticator entry into the root
 * and the entries from the third onward into its children.
 */
package com.lannono.sdk.authentication.data.network.challengedata

import android.os.Parcel
import android.os.Parcelable
import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.sdk.common.data.network.model.JsonModel
import com.lannono.sdk.internal.ChallengeDataMapper2
import com.lannono.sdk.internal.SdkComponents

data class GenericChallengeData(
    val id: String?,
    val displayName: String?,
    val displayValue: String?,
    var genericChallengeData: List<GenericChallengeData>?
) : Parcelable, JsonModel {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(displayName)
        parcel.writeString(displayValue)

        // The flag separates a null list from an empty one, so both survive a round trip; an empty
        // list writes 1 followed by a count of 0.
        genericChallengeData?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private val challengeDataMapper: ChallengeDataMapper2

        /**
         * Set during class initialization, so the mapper is available before the builder methods
         * run.
         */
        init {
            SdkComponents.getInstance()
            challengeDataMapper = SdkComponents.createChallengeMapperClient()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GenericChallengeData> = ChallengeDataCreator()

        @JvmStatic
        fun fromChallengeData(challengeData: List<AuthenticatorChallengeData>): GenericChallengeData? =
            buildFromChallengeData(challengeData)

        fun buildFromChallengeData(challengeData: List<AuthenticatorChallengeData>): GenericChallengeData? {
            val mapper = challengeDataMapper
            // An empty input gives null rather than a root with no children. With four entries,
            // index 0 becomes the root and indices 1 to 3 become its three children.
            return challengeData.takeIf { it.isNotEmpty() }?.let { list ->
                ChallengeDataMapper2.toGenericChallengeData(list[0], mapper.challengeDataMapper)
                    .apply {
                        genericChallengeData = mutableListOf<GenericChallengeData>().apply {
                            // For a list of one entry this range is empty, so the root gets an
                            // empty, non-null child list.
                            for (index in list.indices.drop(1)) {
                                add(
                                    ChallengeDataMapper2.toGenericChallengeData(
                                        list[index],
                                        mapper.challengeDataMapper
                                    )
                                )
                            }
                        }
                    }
            }
        }
    }

    class ChallengeDataCreator : Parcelable.Creator<GenericChallengeData> {
        override fun createFromParcel(parcel: Parcel): GenericChallengeData {
            val id = parcel.readString()
            val displayName = parcel.readString()
            val displayValue = parcel.readString()
            val list: ArrayList<GenericChallengeData>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                repeat(size) {
                    // Each child is read with the same creator, so nested lists of any depth
                    // unpack in the order they were written.
                    list.add(CREATOR.createFromParcel(parcel))
                }
            }
            return GenericChallengeData(id, displayName, displayValue, list)
        }

        override fun newArray(size: Int): Array<GenericChallengeData?> {
            return arrayOfNulls(size)
        }
    }
}
