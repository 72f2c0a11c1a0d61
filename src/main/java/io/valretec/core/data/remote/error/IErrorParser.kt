/*
 * Contract for turning failures into Error models and for reacting to decoded error responses
 * through a callback or navigation; onMessage defaults to null.
 */
package io.valretec.core.data.remote.error

import io.valretec.core.data.model.Error
import td.HostProvider

interface IErrorParser {

    fun parseError(exception: Exception): Error

    fun parseError(throwable: Throwable): Error

    fun parseError(onMessage: (String?.() -> Unit)? = null, response: ErrorResponse?, hostProvider: HostProvider): Boolean

    fun parserResponseError(onMessage: (String?.() -> Unit)? = null, error: Throwable, hostProvider: HostProvider): Boolean
}
