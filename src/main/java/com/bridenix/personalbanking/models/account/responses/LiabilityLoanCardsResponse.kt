/*
 * The loans and cards a liability letter can be asked for, and whether the customer holds none.
 */
package com.bridenix.personalbanking.models.account.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class LiabilityLoanCardsResponse(
    var noLoanCardsCustomer: Boolean? = null,
    var noLoanCardsForLiability: Boolean? = null
) : Parcelable
