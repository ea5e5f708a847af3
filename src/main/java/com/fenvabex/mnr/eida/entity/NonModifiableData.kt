/*
 * Parcelable holder for the Emirates ID card's fixed data: issue and expiry dates, full names and
 * nationality in Arabic and English, nationality code, gender and date of birth. The parcel
 * constructor and writeToParcel must use the same field order.
 */
package com.fenvabex.mnr.eida.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NonModifiableData(
    var issueDate: String? = null,
    var expiryDate: String? = null,
    var fullNameArabic: String? = null,
    var fullNameEnglish: String? = null,
    var gender: String? = null,
    var nationalityArabic: String? = null,
    var nationalityEnglish: String? = null,
    var nationalityCode: String? = null,
    var dateOfBirth: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(issueDate)
        writeString(expiryDate)
        writeString(fullNameArabic)
        writeString(fullNameEnglish)
        writeString(gender)
        writeString(nationalityArabic)
        writeString(nationalityEnglish)
        writeString(nationalityCode)
        writeString(dateOfBirth)
    }

    companion object {
        @JvmField
        val CREATOR = NonModifiableDataParcelCreator()
    }

    class NonModifiableDataParcelCreator : Parcelable.Creator<NonModifiableData> {
        override fun createFromParcel(parcel: Parcel): NonModifiableData = NonModifiableData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<NonModifiableData?>(size)
    }
}
