/*
 * What the PIN screen (PinFragment) is shown with, kept in its arguments: the number of digits,
 * whether the digits go through the SDK's PIN channel or are checked locally, whether a rejected
 * entry clears the input, and whether behaviour data is collected while the PIN is typed.
 */
package com.lannono.sdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiConfiguration(
    val pinLength: Int,
    val isChannelEnabled: Boolean,
    val clearInput: Boolean,
    val enableCollection: Boolean
) : Parcelable
