/*
 * Accepts a Boolean and does nothing, for callers that require a handler.
 */
package app.documents.ui

internal object NoOpBooleanHandler : (Boolean) -> Unit { override fun invoke(it: Boolean) {} }
