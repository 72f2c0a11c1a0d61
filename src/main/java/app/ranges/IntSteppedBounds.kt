package app.ranges

/**
 * The ints from first towards last by step; last is moved back to the last element the step
 * reaches. A zero step throws IllegalArgumentException.
 */
open class IntSteppedBounds(first: Int, last: Int, step: Int) : Iterable<Int> {
    val first: Int = first
    val last: Int = IntProgression.fromClosedRange(first, last, step).last
    val step: Int = step

    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun iterator(): StepIterator = StepIterator(first, last, step)

    override fun toString(): String =
        if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"
}
