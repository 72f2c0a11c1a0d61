package app.ranges

import ij.e0_2

/**
 * Walks first, first + step, ... up to last, which must be a reachable element (IntSteppedBounds
 * aligns it). hasMore is false once last has been returned.
 */
class StepIterator(first: Int, last: Int, @JvmField val step: Int) : e0_2() {
    private val finalElement = last

    @JvmField
    var hasMore: Boolean = if (step > 0) first <= last else first >= last

    private var next = if (hasMore) first else finalElement

    override fun hasNext(): Boolean = hasMore

    override fun a(): Int {
        val value = next
        if (value == finalElement) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value
    }
}
