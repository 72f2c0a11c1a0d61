package oj

import ij.c_2
import java.io.Serializable

class b_2<T : Enum<T>>(private val entries: Array<T>): c_2<T>(), a_2<T>, Serializable {
    override val size: Int get() = entries.size
    override fun get(index: Int): T {
        c_2.a(index, entries.size)
        return entries[index]
    }
    override fun contains(element: T): Boolean {
        // Enums are compared by reference, and we know that for any enum value `element.ordinal` is its position in the `entries` array.
        // Check that the `element` is within bounds, and the value at its index in `entries` is the same (by reference)
        val ordinal = element.ordinal
        return ordinal in entries.indices && entries[ordinal] === element
    }
    /**
     * Same reference check as contains, so the index is the ordinal or -1.
     */
    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (ordinal in entries.indices && entries[ordinal] === element) ordinal else -1
    }
    /**
     * Each enum constant appears at most once, at its ordinal, so the first and last index agree.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)

}
