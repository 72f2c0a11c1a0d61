/*
 * Adapts a one-argument function to a LiveData Observer. Equality and hash code follow the wrapped
 * function, so any Observer that is also a FunctionAdapter with an equal delegate counts as equal
 * to this one.
 */
package ui.documents.list

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<Any?, Unit>): Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        var equal: Boolean = false
        if(other is Observer<*> && other is FunctionAdapter) {
            equal = function.equals(other.getFunctionDelegate())
        }

        return equal
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
