/*
 * Adapts a Kotlin function to a LiveData Observer, with equals and hashCode based on the wrapped
 * function, so two wrappers of one function compare equal, for example when LiveData looks up an
 * observer to remove it.
 */
package io.valretec.testapp.ui.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Accepts any Observer that is also a FunctionAdapter, and compares only the delegates, so a
     * bound reference such as viewModel::updateLocation matches another wrapper of the same
     * receiver and function.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter
                && function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
