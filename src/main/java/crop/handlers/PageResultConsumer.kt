/*
 * Rx consumer that casts each item to Page and passes it to the callback; with a null callback the
 * item is dropped before any cast.
 */
package crop.handlers

import io.valretec.scan_document.data.model.Page
import io.reactivex.rxjava3.functions.Consumer

class PageResultConsumer<T : Any>(private val callback: ((Page) -> Unit)?) : Consumer<T> {
    override fun accept(t: T) {
        callback?.invoke(t as Page)
    }
}
