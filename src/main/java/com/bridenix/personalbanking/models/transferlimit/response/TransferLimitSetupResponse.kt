/*
 * The customer's transfer limits and the choices for changing them.
 */
package com.bridenix.personalbanking.models.transferlimit.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TransferLimitSetupResponse() : Parcelable
