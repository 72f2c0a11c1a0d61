package app.documents

import io.reactivex.rxjava3.functions.Function
import io.valretec.core.data.model.document.IssueDocument
import io.valretec.core.data.remote.response.IssueDocumentsResponse

/**
 * The mappers the repository applies to the issue documents response: both keep the documents
 * that are not "Pending".
 */
internal val DIFFERENT_INDEX_MAPPER: Function<IssueDocumentsResponse, List<IssueDocument>> =
    NonPendingIssueMapper

internal val ISSUE_DOCUMENTS_FILTER: Function<IssueDocumentsResponse, List<IssueDocument>> =
    IssueDocumentsFilter
