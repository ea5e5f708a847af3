/*
 * The KYC statuses of a supplementary card's holder, handed back when the KYC upload finishes.
 */
package com.bridenix.personalbanking.models.suppcard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SuppCardKYCStatuses() : Parcelable
