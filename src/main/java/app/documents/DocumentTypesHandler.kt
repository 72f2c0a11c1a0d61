/*
 * Handles a document types response by casting the received value to DocumentTypesResponse. When
 * the response succeeded and carries non-null data, it saves the types through the repository's
 * documentDAO. The save is a separate request whose outcome goes only to the two logger objects.
 * The callback receives the response data in every case.
 */
package app.documents

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.valretec.core.data.model.document.DocumentType
import io.valretec.core.data.remote.response.DocumentTypesResponse
import java.util.concurrent.Callable

class DocumentTypesHandler(
    private val documentTypeStore: DocumentTypesRepository,
    private val callback: ((List<DocumentType>?) -> Unit)?
) : qi.d_2<Any?> {

    override fun accept(documentTypesResponse: Any?) {
        // A null value or a value of any other type makes this cast throw.
        val documents = documentTypesResponse as DocumentTypesResponse
        val documentTypes = documents.data
        val mappedDocumentTypes = if (documents.isSuccess) {
            documentTypes
        } else {
            null
        }
        if (mappedDocumentTypes != null) {
            wi.a_2<Unit>(Callable { documentTypeStore.documentDAO.saveDocumentTypes(mappedDocumentTypes) })
                .d(Schedulers.io())
                .b(AndroidSchedulers.mainThread())
                .a(ti.c_2(DocumentTypesUpdateSuccessLogger, DocumentTypesUpdateErrorLogger))
        }
        // The raw data is passed even when isSuccess is false, so the callback may get types that
        // were not saved.
        callback?.invoke(documents.data)
    }
}
