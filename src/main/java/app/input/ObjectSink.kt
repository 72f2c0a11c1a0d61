/*
 * Holds a function that accepts an input action and does nothing with it.
 */
package app.input

val ObjectSink = { _: InputAction -> Unit }
