/*
 * What an onboarding journey asks the customer to have ready before it starts.
 */
package com.bridenix.personalbanking.models.productselector

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
class PreRequisiteDetails() : Parcelable, Serializable
