/*
 * Represents a result as loading, succeeded with data, or failed with an Error.
 */
package io.valretec.testapp.data.model

sealed class State<out R> {
    object Loading : State<Nothing>()
    data class Succeeded<T>(val data: T) : State<T>()
    data class Failure(val error: io.valretec.core.data.model.Error) : State<Nothing>()
}
