/*
 * Parcelable holder for occupation code, Arabic and English occupation names, sponsor unified
 * number and passport number. The parcel constructor and writeToParcel must use the same field
 * order.
 */
package com.fenvabex.mnr.eida.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ModifiableData(
    var occupationCode: Int = 0,
    var occupationArabic: String? = null,
    var occupationEnglish: String? = null,
    var sponsorUnifiedNumber: String? = null,
    var passportNumber: String? = null,
) : Parcelable {
    /**
     * Reads in exactly the write order: the int code first, then the four strings in declaration
     * order. Reordering either side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The occupation code is written as a plain int, so it defaults to 0 rather than null when
        // absent.
        writeInt(occupationCode)
        writeString(occupationArabic)
        writeString(occupationEnglish)
        writeString(sponsorUnifiedNumber)
        writeString(passportNumber)
    }

    companion object {
        @JvmField
        val CREATOR = ModifiableDataParcelCreator()
    }

    class ModifiableDataParcelCreator : Parcelable.Creator<ModifiableData> {
        override fun createFromParcel(parcel: Parcel): ModifiableData = ModifiableData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ModifiableData?>(size)
    }
}
