/*
 * Reports lists of pattern dots, a bare error, or completion with items.
 */
package com.lannono.sdk.internal

interface OpenIdRequestCallback {

    fun onResult(list: List<Dot>)

    fun onError()

    fun onComplete(list: List<Dot>)
}
