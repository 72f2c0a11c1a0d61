package factory

/**
 * Creates the mutable lists a caller fills in.
 */
interface ListFactory {
    fun newList(): Any
}
