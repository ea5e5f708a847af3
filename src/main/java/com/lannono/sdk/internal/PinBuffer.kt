/*
 * The SDK's PIN channel as a PIN processor sees it: digits appended one at a time and kept out of
 * the screen's reach, then stored (enrolment) or verified against the stored PIN.
 */
package com.lannono.sdk.internal

interface PinBuffer {
    fun length(): Int
    fun append(digit: Int)
    fun clear()
    fun store(): Boolean
    fun verify(): Boolean
    fun reset()
}
