/*
 * Tracks PIN entry for a pattern screen by passing digits to a PinBuffer, which holds the entered
 * value and does the storing and verifying; the controller itself only enforces the configured
 * size. Digits are appended until the buffer length reaches pinSize, and storeInput or verifyInput
 * expect a full buffer. Every precondition goes through checkPrecondition, so a broken rule throws
 * AssertionError only when the app is debuggable or its ApplicationInfo is unknown.
 */
package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo

internal class PatternPinController constructor(
    @JvmField val channel: PinBuffer,
    private val pinSize: Int
) : PinProcessor {

    init {
        checkPrecondition(pinSize > 0, "PIN size has to be greater than 0")
    }

    override fun clear() {
        checkPrecondition(channel.length() > 0)
        channel.clear() // clear PIN
    }

    override fun getPinSize(): Int {
        return pinSize
    }

    override fun addDigit(value: Int) {
        // Extra digits are dropped once full: with pinSize 4 and four digits entered, a fifth call
        // changes nothing.
        if (channel.length() != pinSize) {
            channel.append(value)
        }
    }

    override fun getDigitAt(value: Int): Int {
        checkPrecondition(value >= 0)
        checkPrecondition(value < pinSize)
        checkPrecondition(value < channel.length())

        return 0
    }

    override fun getCurrentLength(): Int {
        return channel.length()
    }

    fun storeInput(): Boolean {
        // In a non-debuggable app this check returns early, so store() is reached whatever the
        // length.
        checkPrecondition(channel.length() == pinSize)
        return channel.store()
    }

    fun verifyInput(): Boolean {
        checkPrecondition(channel.length() == pinSize)
        return channel.verify()
    }

    override fun reset() {
        channel.reset()
    }

    override fun isComplete(): Boolean {
        return channel.length() == pinSize
    }

    override fun isEmpty(): Boolean {
        return channel.length() == 0
    }

    // Preconditions are only enforced when the application info is unknown or the app is debuggable
    private fun checkPrecondition(condition: Boolean, message: String = "Required precondition is false") {
        val applicationInfo = ApplicationInfoHolder.applicationInfo
        if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return
        }
        if (!condition) {
            throw AssertionError(message)
        }
    }
}
