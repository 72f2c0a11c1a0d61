package app.documents

import io.valretec.core.data.model.document.IssueDocument
import io.valretec.core.data.remote.response.IssueDocumentsResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Keeps only issue documents whose status is not "Pending". A failed response or null data yields
 * an empty list before any filtering.
 */
internal object NonPendingIssueMapper : Function<IssueDocumentsResponse, List<IssueDocument>> {
    override fun apply(response: IssueDocumentsResponse): List<IssueDocument> {
        if (!response.isSuccess || response.data == null) return emptyList()
        return response.data.filter { it.status != "Pending" }
    }
}
