/*
 * One of the customer's loans, as a deferral or a new application is asked for it.
 */
package com.bridenix.personalbanking.models.loan.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class LoanDetail() : Parcelable
