/*
 * A term deposit's cooling-off (waive-off) details, handed to the deposit screen by a deep link.
 */
package com.bridenix.personalbanking.models.deposit.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class FetchTdWaiveOffResponse() : Parcelable
