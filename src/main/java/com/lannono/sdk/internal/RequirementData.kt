/*
 * Holds one requirement's id, optional metadata, authenticator and data-collector data, mode and
 * activity info, and carries them across Android parcels. writeToParcel and the private parcel
 * constructor must handle the same fields in the same order, with an int flag before each nullable
 * nested object. CREATOR's creator is the only path into that constructor. Equality and hashing
 * cover all six properties, including activityInfo.
 */
package com.lannono.sdk.internal

import android.os.Parcel
import android.os.Parcelable
import com.lannono.arocontroller.model.RequirementMode

/**
 * requirementMode defaults to POLICY_DRIVEN. activityInfo is the only mutable property, so it can
 * be set after construction or after being read from a parcel.
 */
internal class RequirementData(
        val requirementId: String,
        val metadata: RequirementMetadata? = null,
        val authenticatorRequirementData: AuthenticatorRequirementData? = null,
        val dataCollectorRequirementData: DataCollectorRequirementData? = null,
        val requirementMode: RequirementMode = RequirementMode.POLICY_DRIVEN,
        var activityInfo: ActivityInfo? = null) : Parcelable {

    // activityInfo is not written to the parcel, so it is left at its default here.
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readParcelable(RequirementData::class.java.classLoader),
            if (parcel.readInt() == 0) null else AuthenticatorRequirementData.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else DataCollectorRequirementData.CREATOR.createFromParcel(parcel),
            RequirementMode.valueOf(parcel.readString()!!))

    /**
     * Compares field by field and returns at the first difference. Nested objects rely on their
     * own equals, and a null property equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequirementData) return false

        if (requirementId != other.requirementId) return false
        if (metadata != other.metadata) return false
        if (authenticatorRequirementData != other.authenticatorRequirementData) return false
        if (dataCollectorRequirementData != other.dataCollectorRequirementData) return false
        if (requirementMode != other.requirementMode) return false
        if (activityInfo != other.activityInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with a 31 multiplier in the same order as equals, and a null property
        // adds 0, so equal instances hash equally.
        var result = requirementId.hashCode()
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + (authenticatorRequirementData?.hashCode() ?: 0)
        result = 31 * result + (dataCollectorRequirementData?.hashCode() ?: 0)
        result = 31 * result + requirementMode.hashCode()
        result = 31 * result + (activityInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RequirementData(requirementId=$requirementId, metadata=$metadata," +
                " authenticatorRequirementData=$authenticatorRequirementData," +
                " dataCollectorRequirementData=$dataCollectorRequirementData," +
                " requirementMode=$requirementMode," +
                " activityInfo=$activityInfo)"
    }

    override fun describeContents() = 0

    /**
     * This write order is the read order in the private constructor: the id, metadata as a
     * Parcelable, a 0/1 presence flag and then the authenticator data, a flag and then the
     * data-collector data, and finally the mode's name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requirementId)
        dest.writeParcelable(metadata, flags)
        if (this.authenticatorRequirementData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.authenticatorRequirementData.writeToParcel(dest, flags)
        }
        if (this.dataCollectorRequirementData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.dataCollectorRequirementData.writeToParcel(dest, flags)
        }
        // The mode is stored by name and read back with valueOf, which throws
        // IllegalArgumentException if the name matches no RequirementMode constant.
        dest.writeString(requirementMode.name)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android parcel
         * framework looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RequirementData> = RequirementDataCreator()
    }

    class RequirementDataCreator : Parcelable.Creator<RequirementData> {

        override fun createFromParcel(parcel: Parcel): RequirementData {
            return RequirementData(parcel)
        }

        override fun newArray(size: Int): Array<RequirementData?> {
            return arrayOfNulls(size)
        }
    }

    /** The scope a profile request for this requirement is made in (ProfileRequestFactory); not parcelled, like activityInfo. */
    var scope: String? = null
}
