/*
 * A saved transfer beneficiary; its type names the transfer mode it is for.
 */
package com.bridenix.personalbanking.models.beneficiary

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Beneficiary(
    var type: String? = null
) : Parcelable
