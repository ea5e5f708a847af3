/*
 * One of the customer's accounts.
 */
package com.bridenix.personalbanking.models.customer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Account() : Parcelable, IProduct
