/*
 * A saved utility biller to pay, handed to the utility payment flow as "consumer.number".
 */
package com.bridenix.personalbanking.payments.beans

import android.os.Parcelable
import com.bridenix.personalbanking.models.beneficiary.Biller
import kotlinx.parcelize.Parcelize

@Parcelize
class PayUtilityBean(var biller: Biller? = null) : Parcelable, MarkerUtilityInterface
