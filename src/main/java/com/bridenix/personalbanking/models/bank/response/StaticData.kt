/*
 * One entry of the bank's static master data (a country, product, status...), handed between
 * screens as a parcel or a serializable extra.
 */
package com.bridenix.personalbanking.models.bank.response

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
class StaticData() : Parcelable, Serializable
