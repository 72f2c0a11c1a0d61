package app.ranges

/**
 * A closed range of longs, first..last; empty when first > last.
 */
class LongBounds(val first: Long, val last: Long) {
    fun isEmpty(): Boolean = first > last

    override fun toString(): String = "$first..$last"
}
