/*
 * One entry of the bank's static master data (a country, product, status...), handed between
 * screens as a parcel or a serializable extra: its code and the text shown for it.
 */
package com.bridenix.personalbanking.models.bank.response

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
class StaticData(var code: String? = null, var description: String? = null) : Parcelable, Serializable
