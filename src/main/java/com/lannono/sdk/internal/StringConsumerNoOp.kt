/*
 * Accepts a token string and ignores it, serving as a do-nothing string callback.
 */
package com.lannono.sdk.internal

internal object StringConsumerNoOp : (String) -> Unit {
    override fun invoke(token: String) {
    }
}
