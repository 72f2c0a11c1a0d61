/*
 * Adapts a Kotlin function into a LiveData Observer that hands each value to that function, with
 * equality and hash taken from the wrapped function.
 */
package ui.documents.list

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any Observer that is also a FunctionAdapter can match, whatever its class, if its
            // delegate equals this function.
            return function == other.functionDelegate
        }
        return false
    }

    /**
     * Hashes the same function that equals compares, so observers that are equal also share a
     * hash.
     */
    override fun hashCode(): Int = function.hashCode()

}
