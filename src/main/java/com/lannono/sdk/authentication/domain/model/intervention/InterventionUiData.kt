/*
 * Holds an intervention's name, its content and its answer choices, and packs them into an Android
 * Parcel so they can be passed between components. The creator rebuilds the object by reading the
 * fields back in the order writeToParcel wrote them.
 */
package com.lannono.sdk.authentication.domain.model.intervention

import android.os.Parcel
import android.os.Parcelable

data class InterventionUiData(
    val name: String,
    val content: String,
    val responseOptions: List<ResponseOption>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterventionUiData> = InterventionUiDataCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(content)
        // The count goes before the options so the reader knows how many ResponseOption records
        // follow. For example, two options write 2, then each option's key and displayValue.
        parcel.writeInt(responseOptions.size)
        responseOptions.forEach { it.writeToParcel(parcel, flags) }
    }

    class InterventionUiDataCreator : Parcelable.Creator<InterventionUiData> {
        override fun createFromParcel(parcel: Parcel): InterventionUiData {
            // Reads must follow the write order exactly. A null string throws here instead of
            // yielding a partial object.
            val name = parcel.readString()!!
            val content = parcel.readString()!!
            val size = parcel.readInt()
            val responseOptions = ArrayList<ResponseOption>(size)
            repeat(size) {
                responseOptions.add(ResponseOption.CREATOR.createFromParcel(parcel))
            }
            return InterventionUiData(
                name = name,
                content = content,
                responseOptions = responseOptions
            )
        }

        override fun newArray(size: Int): Array<out InterventionUiData?> = arrayOfNulls(size)
    }
}
