/*
 * One of the customer's loans.
 */
package com.bridenix.personalbanking.models.customer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Loan() : Parcelable, IProduct
