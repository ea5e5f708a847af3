/*
 * A payee money can be sent to.
 */
package com.bridenix.personalbanking.models.payeetransfer.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Payee() : Parcelable
