/*
 * A product the customer can apply for, as the product lists and the lead-generation screen show
 * it: its title, its product-type code (PROD_TYPE_...) and how its item is shown.
 */
package com.bridenix.personalbanking.applynewproduct.bean

import android.os.Parcel
import android.os.Parcelable

class ApplyProductBean : Parcelable {
    var applyProductItemType: ApplyProductItemType? = null
    var applyProductTitle: String? = null
    var code: String? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(applyProductItemType?.name)
        dest.writeString(applyProductTitle)
        dest.writeString(code)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ApplyProductBean> {
            override fun createFromParcel(source: Parcel): ApplyProductBean =
                ApplyProductBean().apply {
                    applyProductItemType = source.readString()?.let { ApplyProductItemType.valueOf(it) }
                    applyProductTitle = source.readString()
                    code = source.readString()
                }

            override fun newArray(size: Int): Array<ApplyProductBean?> = arrayOfNulls(size)
        }
    }
}
