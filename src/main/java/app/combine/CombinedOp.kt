/*
 * Joins two chains into one. Folding visits all of `outer`'s elements before `inner`'s, and `all`
 * requires both chains to pass. Equality and hashing depend on both parts and their order.
 */
package app.combine

import filter.ChainFilter

/**
 * Combines an [outer] and an [inner] [Chain].
 */
class CombinedOp(
    val outer: Chain,
    val inner: Chain
) : Chain {

    /**
     * `outer`'s fold result becomes the starting value for `inner`, which fixes the
     * outer-then-inner order.
     */
    override fun <R> fold(initial: R, operation: (R, Chain.Element) -> R): R =
        inner.fold(outer.fold(initial, operation), operation)

    override fun all(predicate: ChainFilter): Boolean =
        outer.all(predicate) && inner.all(predicate)

    override fun equals(other: Any?): Boolean =
        other is CombinedOp && outer == other.outer && inner == other.inner

    /**
     * Weighting `inner` by 31 makes order matter. For example, hashes 1 and 2 give 63, while
     * swapping them gives 32.
     */
    override fun hashCode(): Int = outer.hashCode() + 31 * inner.hashCode()

    /**
     * The first element gets no leading comma. Elements a and b print "[a, b]", and an empty chain
     * prints "[]".
     */
    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
