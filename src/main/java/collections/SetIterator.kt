package collections

/**
 * Iterates over the values of a FlagSet.
 */
class SetIterator(private val iterator: Iterator<Boolean>) : Iterator<Boolean> {
    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): Boolean = iterator.next()
}
