/*
 * Parcelable wrapper for an optional mobile phone number, stored as one nullable string so it can
 * pass through Intents and Bundles.
 */
package com.fenvabex.mnr.eida.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HomeAddressData(
    var mobilePhoneNumber: String? = null,
): Parcelable {
    /**
     * Reads back the single string written by writeToParcel; a null number comes back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(mobilePhoneNumber)
    }

    companion object {
        @JvmField
        val CREATOR = HomeAddressParcelCreator()
    }

    class HomeAddressParcelCreator : Parcelable.Creator<HomeAddressData> {
        override fun createFromParcel(parcel: Parcel): HomeAddressData = HomeAddressData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<HomeAddressData?>(size)
    }
}
