package app.combine

import filter.ChainFilter

/**
 * An ordered chain of elements; CombinedOp joins two chains.
 */
interface Chain {

    /**
     * Folds the elements in order, starting from initial.
     */
    fun <R> fold(initial: R, operation: (R, Element) -> R): R

    /**
     * True when every element passes the predicate.
     */
    fun all(predicate: ChainFilter): Boolean

    /**
     * A single element: a chain of one.
     */
    interface Element : Chain {
        override fun <R> fold(initial: R, operation: (R, Element) -> R): R = operation(initial, this)

        override fun all(predicate: ChainFilter): Boolean = predicate.test(this)
    }
}
