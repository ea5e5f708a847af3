/*
 * What the pattern screen (PatternFragment) is shown with, kept in its arguments: its title,
 * subtitle (a format string filled with subtitleValue) and action button text as string
 * resources, whether it enrols a new pattern and whether behaviour data is collected.
 */
package com.lannono.sdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PatternConfiguration(
    val titleRes: Int,
    val subtitleRes: Int,
    val subtitleValue: String?,
    val buttonTextRes: Int,
    val isEnrollment: Boolean,
    val isDataCollectionEnabled: Boolean
) : Parcelable
