package app.ranges

/**
 * A closed range start..endInclusive with its own ordering of values.
 */
interface ComparableBounds<T : Comparable<T>> {
    val start: T
    val endInclusive: T

    fun lessThanOrEquals(a: T, b: T): Boolean

    fun isEmpty(): Boolean = !lessThanOrEquals(start, endInclusive)
}
