/*
 * An amount of money, such as the minimum salary a product asks for.
 */
package com.bridenix.personalbanking.models.customer

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
class Amount() : Serializable, Parcelable
