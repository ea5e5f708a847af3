/*
 * The loans and cards a clearance letter can be asked for, and why the customer can't ask for one.
 */
package com.bridenix.personalbanking.models.account.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ClearanceLetterCardsResponse(
    private var customerNotEligibleForCL: Boolean = false,
    private var noEligibleProductForCL: Boolean = false
) : Parcelable {
    fun getCustomerNotEligibleForCL(): Boolean = customerNotEligibleForCL
    fun getNoEligibleProductForCL(): Boolean = noEligibleProductForCL
}
