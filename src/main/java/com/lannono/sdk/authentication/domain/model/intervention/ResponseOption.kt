/*
 * Holds one answer choice: a key plus the text shown for it. Both strings are written to a Parcel,
 * and InterventionUiData writes and reads these records inline after its option count.
 */
package com.lannono.sdk.authentication.domain.model.intervention

import android.os.Parcel
import android.os.Parcelable

data class ResponseOption(
    val key: String,
    val displayValue: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseOption> = ResponseOptionCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(displayValue)
    }

    class ResponseOptionCreator : Parcelable.Creator<ResponseOption> {
        /**
         * Reads key, then displayValue, matching the write order. A null for either one throws.
         */
        override fun createFromParcel(parcel: Parcel): ResponseOption {
            return ResponseOption(
                key = parcel.readString()!!,
                displayValue = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<out ResponseOption?> = arrayOfNulls(size)
    }
}
