/*
 * An offer of the bank's offers programme.
 */
package com.bridenix.personalbanking.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Offer() : Parcelable
