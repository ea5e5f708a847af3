/*
 * PatternPinController is driven over a list-backed PinBuffer, so the digits it forwards can be
 * inspected directly. LocalPinProcessor is driven on its own. Both are given a PIN size of four.
 */
package com.lannono.sdk.internal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The PIN screen's processors: digits taken up to the PIN size, then cleared or checked. */
class PinProcessorTest {

    /** A PIN channel that keeps the digits in a list and verifies them against the stored ones. */
    private class ListChannel : PinBuffer {
        val digits = ArrayList<Int>()
        var stored: List<Int>? = null
        override fun length() = digits.size
        override fun append(digit: Int) { digits.add(digit) }
        override fun clear() = digits.clear()
        /**
         * Storing copies the list, so clearing the digits afterwards leaves the stored PIN intact
         * for verify to compare against.
         */
        override fun store(): Boolean { stored = ArrayList(digits); return true }
        override fun verify() = digits == stored
        override fun reset() = digits.clear()
    }

    @Test
    fun channelProcessorTakesDigitsUpToThePinSizeThenStoresAndVerifies() {
        val channel = ListChannel()
        val pin = PatternPinController(channel, 4)
        // The fifth digit is never forwarded to the channel once four are held.
        listOf(1, 2, 3, 4, 5).forEach { pin.addDigit(it) }
        assertEquals(listOf(1, 2, 3, 4), channel.digits)
        assertTrue(pin.isComplete())
        assertTrue(pin.storeInput())

        pin.clear()
        assertTrue(pin.isEmpty())
        listOf(1, 2, 3, 9).forEach { pin.addDigit(it) }
        // The entry 1, 2, 3, 9 differs from the stored 1, 2, 3, 4 in its last digit, so
        // verification fails.
        assertFalse(pin.verifyInput())
    }

    @Test(expected = AssertionError::class)
    fun channelProcessorRefusesAnEmptyClearWhileDebuggable() {
        PatternPinController(ListChannel(), 4).clear()
    }

    @Test
    fun localProcessorKeepsTheDigitsOnTheDevice() {
        val pin = LocalPinProcessor(4)
        listOf(7, 8, 9).forEach { pin.addDigit(it) }
        assertFalse(pin.isComplete())
        // Positions count from zero: index 1 of 7, 8, 9 is 8.
        assertEquals(8, pin.getDigitAt(1))
        assertEquals(3, pin.getCurrentLength())
        pin.reset()
        assertTrue(pin.isEmpty())
    }
}
