/*
 * A Boolean function that returns its argument unchanged, so true stays true.
 */
package com.lannono.sdk.internal

internal object BooleanIdentity : (Boolean) -> Boolean {
    override fun invoke(boolean: Boolean) = boolean
}
