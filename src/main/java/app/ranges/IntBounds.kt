package app.ranges

/**
 * A closed range of ints, first..last, walked by step.
 */
class IntBounds(first: Int, last: Int, step: Int) : IntSteppedBounds(first, last, step) {
    companion object {
        @JvmField
        val EMPTY = IntBounds(1, 0, 1)
    }
}
