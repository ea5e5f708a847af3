/*
 * Wraps behavior snippets in a copy-on-write list that allows iteration during concurrent adds.
 */
package com.lannono.sdk.internal

import H5.c_2
import java.util.concurrent.CopyOnWriteArrayList

internal data class BreadcrumbSnippets(
    @c_2("al")
    @JvmField
    val listOfSnippets: CopyOnWriteArrayList<GenericChallengeData>
)
