/*
 * Wraps behavior snippets in a copy-on-write list that allows iteration during concurrent adds.
 */
package com.lannono.sdk.internal

import com.google.gson.annotations.SerializedName
import java.util.concurrent.CopyOnWriteArrayList

internal data class BreadcrumbSnippets(
    @SerializedName("al")
    @JvmField
    val listOfSnippets: CopyOnWriteArrayList<GenericChallengeData>
)
