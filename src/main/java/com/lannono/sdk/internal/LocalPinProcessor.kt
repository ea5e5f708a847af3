/*
 * A PIN processor that keeps the entered digits on the device, in an IntArrayDeque of the PIN's
 * size: digits past the size are dropped, reset and clear empty it.
 */
package com.lannono.sdk.internal

class LocalPinProcessor(private val pinSize: Int) : PinProcessor {

    private val digits = IntArrayDeque(pinSize)

    override fun clear() = digits.clear()

    override fun getPinSize(): Int = pinSize

    override fun addDigit(value: Int) = digits.add(value)

    override fun getDigitAt(value: Int): Int = digits[value]

    override fun getCurrentLength(): Int = digits.count()

    override fun reset() = digits.clear()

    override fun isComplete(): Boolean = digits.isFull()

    override fun isEmpty(): Boolean = digits.isEmpty()
}
