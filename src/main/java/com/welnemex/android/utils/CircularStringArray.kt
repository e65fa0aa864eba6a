/*
 * Keeps the most recent strings in a fixed-size ring, overwriting the oldest entry once the ring
 * is full.
 */
package com.welnemex.android.utils

class CircularStringArray (val size: Int) {

    private var indexOfLastElement = -1
    private val data = arrayOfNulls<String>(size)

    fun size(): Int {
        val nextIndex = nextIndex(indexOfLastElement)
        // A non-null slot after the last write means the ring has wrapped and is full; otherwise
        // that index equals the count, e.g. 0 before any add.
        return if (data[nextIndex] != null)
            size
        else
            nextIndex
    }

    fun add(string: String) {
        indexOfLastElement = nextIndex(indexOfLastElement)
        data[indexOfLastElement] = string
    }

    fun toList(): List<String> {
        val returnValue = mutableListOf<String>()

        // Nothing added yet
        if (indexOfLastElement == -1) {
            return returnValue
        }

        // In the case where the array is full, we 'lap' back to the first element
        var index = indexOfLastElement
        // Starting just after the newest entry gives oldest-first order: with size 3, adding a, b,
        // c, d leaves [d, b, c] with last index 0, so this yields b, c, d.
        do {
            index = nextIndex(index)
            val next = data[index]
            if (next != null) {
                returnValue += next
            }
        } while (index != indexOfLastElement)

        return returnValue
    }

    private fun nextIndex(index: Int): Int =
        if (index == size - 1)
            0
        else
            index + 1
}
