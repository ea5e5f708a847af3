/*
 * The digits of a PIN being created: an OtpBuffer that also holds the PIN channel (pinBuffer) the
 * first entry is stored in, and tells whether the digits run consecutively (each one up, or each
 * one down, from the last) or are all the same.
 */
package com.lannono.sdk.internal

class NewPinInput(
    @JvmField val pinBuffer: PinBuffer,
    size: Int
) : OtpBuffer by IntArrayDeque(size) {

    fun hasConsecutiveDigits(): Boolean {
        if (count() < 2) {
            return false
        }
        val step = get(1) - get(0)
        if (step != 1 && step != -1) {
            return false
        }
        return (2 until count()).all { get(it) - get(it - 1) == step }
    }

    fun hasIdenticalDigits(): Boolean {
        if (count() < 2) {
            return false
        }
        return (1 until count()).all { get(it) == get(0) }
    }
}
