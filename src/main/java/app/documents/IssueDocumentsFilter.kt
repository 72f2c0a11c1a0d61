/*
 * Maps an issue-documents response to its non-pending documents, or to an empty list when data is
 * null or the response failed.
 */
package app.documents

import io.valretec.core.data.model.document.IssueDocument
import io.valretec.core.data.remote.response.IssueDocumentsResponse
import io.reactivex.rxjava3.functions.Function

internal object IssueDocumentsFilter : Function<IssueDocumentsResponse, List<IssueDocument>> {
    override fun apply(response: IssueDocumentsResponse): List<IssueDocument> =
        if (response.data != null && response.isSuccess) {
            // For example, statuses "Pending" and "Done" leave only the "Done" document.
            response.data.filter { it.status != "Pending" }
        } else {
            listOf()
        }
}
