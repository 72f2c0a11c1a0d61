/*
 * Runs a suspending block so that a failure keeps any earlier cause attached as a suppressed
 * exception. It also supplies fresh lists.
 */
package app.input

import factory.ListFactory
import flow.ValueCollector
import supply.ValueSupplier

public class CoroutineHelper : ListFactory, ValueSupplier {

    public companion object {

        @JvmStatic
        public suspend fun callWithSuppressed(
            scope: ValueCollector,
            block: suspend (scope: ValueCollector, cause: Throwable?) -> Unit,
            cause: Throwable?
        ) {
            try {
                block(scope, cause)
            } catch (e: Throwable) {
                // A null cause adds nothing, and suppressing an exception with itself throws
                // IllegalArgumentException, so both cases are skipped.
                if (cause != null && cause !== e) {
                    e.addSuppressed(cause)
                }
                // The new exception is rethrown, not `cause`.
                throw e
            }
        }

        @JvmStatic
        public fun intsEqual(a: Int, b: Int): Boolean {
            return a == b
        }
    }

    /**
     * Each call returns a new, empty, mutable list.
     */
    override fun newList(): Any {
        return ArrayList<Any>()
    }
}
