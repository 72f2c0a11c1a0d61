package collections

/**
 * The bound values of a boolean multibinding (e.g. @DisableFragmentGetContextFix); empty when
 * nothing is bound.
 */
class FlagSet(vararg flags: Boolean) {
    private val values: Set<Boolean> = flags.toSet()

    val count: Int
        get() = values.size

    fun isEmpty(): Boolean = values.isEmpty()

    fun setIterator(): Iterator<Boolean> = SetIterator(values.iterator())
}
