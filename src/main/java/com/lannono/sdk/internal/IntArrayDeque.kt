/*
 * Holds up to a fixed number of Int values in insertion order, as an OtpBuffer that grows and
 * shrinks only at its end. add appends while space remains, removeLast drops the top slot, and
 * clear pops until empty. Precondition checks throw only for a debuggable app or when no
 * application info is known.
 */
package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo

class IntArrayDeque(size: Int) : OtpBuffer {
    @JvmField
    var capacity: Int
    @JvmField
    var elements: IntArray
    @JvmField
    var count: Int = 0

    init {
        assertInDebug(size > 0, "OTP size has to be greater than 0")
        capacity = size
        elements = IntArray(size)
    }

    override fun add(element: Int) {
        // Adding to a full buffer is silently ignored; with capacity 4 and count 4, the element is
        // dropped.
        if (count != capacity) {
            elements[count++] = element
        }
    }

    override fun removeLast() {
        assertInDebug(count > 0)
        // Zeroing the freed slot keeps every unused slot at 0. Because equals and hashCode compare
        // the whole array, two buffers with the same live elements then match.
        elements[--count] = 0
    }

    override fun capacity(): Int {
        return capacity
    }

    override fun count(): Int {
        return count
    }

    override fun isFull(): Boolean {
        return count == capacity
    }

    override fun isEmpty(): Boolean {
        return count == 0
    }

    /**
     * Popping one element at a time leaves count at 0 and every slot zeroed.
     */
    override fun clear() {
        while(count > 0) {
            removeLast()
        }
    }

    override fun get(index: Int): Int {
        assertInDebug(index >= 0)
        assertInDebug(index < capacity)
        // The index must refer to a live element, not just a slot inside capacity.
        assertInDebug(index < count)
        return elements[index]
    }

    // Preconditions are only enforced when the app info is unknown or the app is debuggable.
    private fun assertInDebug(condition: Boolean, message: String = "Required precondition is false") {
        val info = ApplicationInfoHolder.applicationInfo
        if (info != null && (info.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return
        }
        if (!condition) {
            throw AssertionError(message)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntArrayDeque) return false

        if (capacity != other.capacity) return false
        if (count != other.count) return false
        if (!elements.contentEquals(other.elements)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = elements.contentHashCode()
        result = 31 * result + capacity
        result = 31 * result + count
        return result
    }
}
