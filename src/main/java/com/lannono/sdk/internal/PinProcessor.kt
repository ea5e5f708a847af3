/*
 * Collects the digits of a PIN up to its size for the PIN screen: the digits stay in a PIN
 * channel (PatternPinController) or on the device (LocalPinProcessor).
 */
package com.lannono.sdk.internal

interface PinProcessor {
    fun clear()
    fun getPinSize(): Int
    fun addDigit(value: Int)
    fun getDigitAt(value: Int): Int
    fun getCurrentLength(): Int
    fun reset()
    fun isComplete(): Boolean
    fun isEmpty(): Boolean
}
