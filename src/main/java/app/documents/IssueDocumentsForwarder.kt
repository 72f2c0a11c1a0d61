package app.documents

import io.valretec.core.data.model.document.Document
import io.reactivex.rxjava3.functions.Consumer

/**
 * A mediator to forward successful the filtered observable result to document count consumer
 */
internal class IssueDocumentsForwarder(
    private val consumer: qi.d_2<List<Document>>
) : Consumer<Any> {
    override fun accept(o: Any) {
        // A non-List value throws ClassCastException; element types are not checked.
        consumer.accept(o as List<Document>)
    }
}
