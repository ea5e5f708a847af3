/*
 * An Int predicate that is true for every value except zero, negatives included.
 */
package com.lannono.sdk.internal

internal object NonZeroIntPredicate : (Int) -> Boolean {
    override fun invoke(i: Int) = i != 0
}
