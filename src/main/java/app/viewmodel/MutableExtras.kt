/*
 * Wraps a CreationExtras and copies every entry of the initial extras into itself when
 * constructed.
 */
package app.viewmodel

class MutableExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {
    init {
        extras.putAll(initialExtras.extras)
    }
}
