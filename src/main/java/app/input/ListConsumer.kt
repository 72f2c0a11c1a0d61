/*
 * Holds a function that accepts a list of edit commands and does nothing with it.
 */
package app.input

val ListConsumer = { _: List<EditCommand> -> Unit }
