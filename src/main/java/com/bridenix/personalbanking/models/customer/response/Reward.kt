/*
 * A rewards account whose points can be redeemed.
 */
package com.bridenix.personalbanking.models.customer.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Reward() : Parcelable
