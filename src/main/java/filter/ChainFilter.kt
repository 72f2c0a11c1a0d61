package filter

import app.combine.Chain

/**
 * A test on one element of a chain.
 */
fun interface ChainFilter {
    fun test(element: Chain.Element): Boolean
}
