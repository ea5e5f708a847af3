/*
 * What the product splash template shows: the product, the names of its conventional and Islamic
 * templates, and whether the toolbar is hidden. Screens hand it on as the "params" parcelable.
 */
package com.bridenix.personalbanking.home2.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AllProductSplashParam(
    val hideToolbar: Boolean = false,
    val templateProductConventionalName: String? = null,
    val templateProductIslamicName: String? = null,
    val productName: String? = null
) : Parcelable
