/*
 * One ATM or branch, handed to the details screen.
 */
package com.bridenix.personalbanking.models.bank.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AtmBranchDetail() : Parcelable
