/*
 * A product the customer can apply for, as the product lists and the lead-generation screen show
 * it: its title, its product-type code (PROD_TYPE_...) and how its item is shown.
 */
package com.bridenix.personalbanking.applynewproduct.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class ApplyProductBean : Serializable, Parcelable {
    var applyProductItemType: ApplyProductItemType? = null
    var applyProductTitle: String? = null
    var code: String? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ApplyProductBean> {
            override fun createFromParcel(source: Parcel): ApplyProductBean =
                source.readSerializable() as ApplyProductBean

            override fun newArray(size: Int): Array<ApplyProductBean?> = arrayOfNulls(size)
        }
    }
}
