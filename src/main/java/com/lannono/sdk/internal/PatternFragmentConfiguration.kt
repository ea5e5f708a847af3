/*
 * Passes the pattern fragment's three string resource IDs, dot count and confirmation and
 * authentication flags through a Parcel. writeToParcel writes six ints and CREATOR reads them back
 * in the same order. Each boolean is written as 1 or 0, and any nonzero value reads back as true.
 */
package com.lannono.sdk.internal

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting

/**
 * This class encapsulates configuration of the pattern fragment
 */
@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
data class PatternFragmentConfiguration internal constructor(
        @StringRes internal val title:Int,
    @StringRes internal val description:Int,
    @StringRes internal val rejectButtonLabel:Int,
    internal val numberOfDots: Int,
        val isConfirmation: Boolean,
    internal val isAuthentication: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(title)
        dest.writeInt(description)
        dest.writeInt(rejectButtonLabel)
        dest.writeInt(numberOfDots)
        dest.writeInt(if (isConfirmation) 1 else 0)
        dest.writeInt(if (isAuthentication) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PatternFragmentConfiguration> {
        override fun createFromParcel(parcel: Parcel): PatternFragmentConfiguration {
            // The reads match the constructor by position and every field is an int. Reordering
            // either the writes or these arguments would swap values such as title and description
            // without any error.
            return PatternFragmentConfiguration(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PatternFragmentConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
