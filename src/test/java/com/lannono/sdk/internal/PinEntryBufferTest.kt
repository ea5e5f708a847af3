/*
 * IntArrayDeque is used as an OtpBuffer through adding, indexing, removing and clearing, and its
 * equality is checked against freshly built deques. A last test checks that DigitSequenceChecker
 * returns one shared instance and what it reads.
 */
package com.lannono.sdk.internal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The PIN pad's digit buffer: digits added up to its capacity, removed from the end, cleared. */
class PinEntryBufferTest {

    @Test
    fun addsDigitsUpToCapacityRemovesAndClears() {
        val pin: OtpBuffer = IntArrayDeque(4)
        // The fifth digit is ignored once four are held, so index 3 still holds 4.
        listOf(1, 2, 3, 4, 5).forEach { pin.add(it) }
        assertTrue(pin.isFull())
        assertEquals(4, pin[3])

        pin.removeLast()
        pin.removeLast()
        val typed = IntArrayDeque(4).apply { add(1); add(2) }
        assertEquals(typed, pin)

        pin.clear()
        assertTrue(pin.isEmpty())
        assertEquals(IntArrayDeque(4), pin)
    }

    @Test(expected = AssertionError::class)
    fun readingPastTheEnteredDigitsFailsWhileDebuggable() {
        val pin = IntArrayDeque(4)
        pin.add(7)
        // Index 1 lies past the single entered digit, and reading it must fail with an
        // AssertionError.
        pin[1]
    }

    @Test
    fun digitSequenceCheckerIsTheSystemEnvironment() {
        val checker = DigitSequenceChecker.getInstance()
        assertTrue(checker === DigitSequenceChecker.getInstance())
        System.setProperty("authui.test", "1234")
        assertEquals("1234", checker.findSequence("authui.test"))
        assertTrue(checker.sequenceLength!! <= System.currentTimeMillis())
    }
}
