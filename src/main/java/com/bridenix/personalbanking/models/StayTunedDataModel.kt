/*
 * What the stay-tuned screen shows: its toolbar title, picture, title and subtitle, and whether it
 * takes the flow theme.
 */
package com.bridenix.personalbanking.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A hand-written Parcelable. writeToParcel writes toolbarTitle, image, title, subTitle and the
 * theme flag, and the private parcel constructor reads them back in that same order, so adding or
 * moving a field means changing both. The flag travels as an int, 1 for true and 0 for false.
 * Android looks up the companion named CREATOR to rebuild the object.
 */
class StayTunedDataModel() : Parcelable {
    var toolbarTitle: String? = null
    var image: Int = 0
    var title: String? = null
    var subTitle: String? = null
    var isFlowTheme: Boolean = false

    private constructor(parcel: Parcel) : this() {
        toolbarTitle = parcel.readString()
        image = parcel.readInt()
        title = parcel.readString()
        subTitle = parcel.readString()
        isFlowTheme = parcel.readInt() != 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(toolbarTitle)
        parcel.writeInt(image)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeInt(if (isFlowTheme) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StayTunedDataModel> {
        override fun createFromParcel(parcel: Parcel) = StayTunedDataModel(parcel)
        override fun newArray(size: Int): Array<StayTunedDataModel?> = arrayOfNulls(size)
    }
}
