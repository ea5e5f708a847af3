/*
 * Reports lists of result items, a bare error, or completion with items.
 */
package com.lannono.sdk.internal

interface OpenIdRequestCallback {

    fun onResult(list: List<ResultItem>)

    fun onError()

    fun onComplete(list: List<ResultItem>)
}
