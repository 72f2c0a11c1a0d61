/*
 * Range helpers over Int, Long, Float, Double and generic comparable bounds: clamping into a range
 * or between two limits, building a half-open Int range, and setting a step. The Int and Long
 * bound overloads hand off to the comparable version when the bounds object is a ComparableBounds,
 * then check for emptiness before clamping against first and last. The two-limit and range
 * coercions reject an empty range, or a minimum above the maximum, with IllegalArgumentException.
 */
package app.ranges

public fun <T : Comparable<T>> T.coerceIn(range: ComparableBounds<T>): T {
    if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    return when {
        // Ordering comes from the range's own lessThanOrEquals, so a custom order applies; a value
        // strictly below start becomes start.
        range.lessThanOrEquals(this, range.start) && !range.lessThanOrEquals(range.start, this) -> return range.start
        // A value strictly above endInclusive becomes endInclusive; anything between is returned
        // unchanged.
        range.lessThanOrEquals(range.endInclusive, this) && !range.lessThanOrEquals(this, range.endInclusive) -> return range.endInclusive
        else -> this
    }
}

public infix fun IntBounds.step(step: Int): IntSteppedBounds {
    if (!(step > 0)) throw IllegalArgumentException("Step must be positive, was: $step.")
    // The result keeps the direction of this range: step 2 on a range with step -1 gives -2.
    return IntSteppedBounds(first, last, if (this.step > 0) step else -step)
}

public infix fun Int.until(to: Int): IntBounds {
    // For Int.MIN_VALUE, to - 1 would overflow, so EMPTY is returned; otherwise 0 until 3 gives
    // 0..2 with step 1.
    if (to <= Int.MIN_VALUE) return IntBounds.EMPTY
    return IntBounds(this, to - 1, 1)
}

public fun Float.coerceAtLeast(minimumValue: Float): Float {
    // A NaN receiver fails the comparison and is returned as it is.
    return if (this < minimumValue) minimumValue else this
}

/**
 * Ensures that this value is no greater than the specified [maximumValue].
 */
public fun Float.coerceAtMost(maximumValue: Float): Float {
    return if (this > maximumValue) maximumValue else this
}

/**
 * Ensures that this value is no greater than the specified [maximumValue].
 */
public infix fun Long.coerceAtMost(maximumValue: Long): Long {
    return if (this > maximumValue) maximumValue else this
}

public fun Double.coerceIn(minimumValue: Double, maximumValue: Double): Double {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    // For example, 5.0 with limits 0.0 and 3.0 returns 3.0.
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

public fun Float.coerceIn(minimumValue: Float, maximumValue: Float): Float {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

public fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS", "USELESS_CAST")
public fun Int.coerceIn(range: IntBounds): Int {
    // Comparable bounds are clamped with their own ordering instead of first and last.
    if ((range as Any) is ComparableBounds<*>) return this.coerceIn((range as Any) as ComparableBounds<Int>)
    if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    return when {
        // For example, 7 in 0..5 returns 5, and -2 returns 0.
        this < range.first -> range.first
        this > range.last -> range.last
        else -> this
    }
}

// Clamps to -(2^62 - 1)..(2^62 - 1)
public fun Long.clampToLongRange(): Long {
    // For example, Long.MAX_VALUE returns 4611686018427387903.
    if (this < -4611686018427387903L) return -4611686018427387903L
    if (this > 4611686018427387903L) return 4611686018427387903L
    return this
}

@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS", "USELESS_CAST")
public fun Long.coerceIn(range: LongBounds): Long {
    // Same hand-off as the Int overload, for comparable Long bounds.
    if ((range as Any) is ComparableBounds<*>) return this.coerceIn((range as Any) as ComparableBounds<Long>)
    if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    return when {
        this < range.first -> range.first
        this > range.last -> range.last
        else -> this
    }
}
