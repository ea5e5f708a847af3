/*
 * Pairs two ints with a mutable pending marker; equality and hashing use only the two ints.
 */
package com.lannono.sdk.internal

class OpenIdRequest(val first: Int, val second: Int) {
    var pending: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (OpenIdRequest::class.java != other?.javaClass) {
            return false
        }

        other as OpenIdRequest

        return first == other.first && second == other.second
    }

    override fun hashCode(): Int {
        // pending is left out, so toggling it never changes the hash. For (1, 2) the hash is
        // 1*31+2 = 33.
        return first * 31 + second
    }

    companion object {
        @Synchronized fun create(firstVar: Int, lastVar: Int) = OpenIdRequest(firstVar, lastVar)
    }

}
