/*
 * A fixed-capacity buffer of entered digits (PIN or one-time code), filled and emptied at its end;
 * IntArrayDeque is the implementation.
 */
package com.lannono.sdk.internal

interface OtpBuffer {
    fun add(element: Int)
    fun removeLast()
    fun capacity(): Int
    fun count(): Int
    fun isFull(): Boolean
    fun isEmpty(): Boolean
    fun clear()
    operator fun get(index: Int): Int
}
