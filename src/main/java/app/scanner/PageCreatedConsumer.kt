package app.scanner

import io.valretec.scan_document.data.model.Page

/**
 * Passes a success note to bl.a_2.a.b, then casts the received item to Page and hands it to
 * callback when one is set.
 */
class PageCreatedConsumer<T : Any>(
    val callback: ((Page) -> Unit)?,
) : qi.d_2<T> {
    override fun accept(page: T) {
        bl.a_2.a.b("createPage: onSuccess")
        callback?.invoke(page as Page)
    }
}
