/*
 * Builds one list of documents from the waiting upload bodies it is invoked with and the issue
 * documents given at construction. It can first drop bodies whose file name clashes with another
 * waiting body or with one of the repository's in-progress uploads. It then maps the remaining
 * bodies to WAITING documents and turns each IssueDocument into a REQUEST or ERROR document. Any
 * waiting document equal to an issued one is deleted from storage, and the merged list goes to the
 * callback.
 */
package app.documents

import io.valretec.core.data.model.document.Document
import io.valretec.core.data.model.document.DocumentState
import io.valretec.core.data.model.document.IssueDocument
import io.valretec.core.data.remote.body.DocumentBody

/**
 * Implements (List<DocumentBody>) -> Unit, so an instance fits wherever such a consumer is
 * expected, for example the onSuccess of getWaitingDocuments.
 */
class DocumentListMapper(
    private val removeDuplicateNames: Boolean,
    private val repository: DocumentRepositoryImpl2,
    private val issueDocuments: List<IssueDocument>,
    private val callback: ((List<Document>) -> Unit)?
) : (List<@kotlin.jvm.JvmSuppressWildcards DocumentBody>) -> Unit {

    override fun invoke(listWaitingDocuments: List<DocumentBody>) {
        var waitingDocuments: List<DocumentBody> = listWaitingDocuments
        val uploadingAndFetchedDocuments = mutableListOf<Document>()
        if (removeDuplicateNames) {
            // Example: uploading [a.jpg] and waiting [a.jpg, b.jpg] give groups a.jpg (2) and
            // b.jpg (1), so only b.jpg survives.
            val uploadingAndWaitingDocs =
                repository.uploadingDocuments + waitingDocuments
            // Keeps only the documents whose file name occurs once
            val nonDuplicatedDocs =
                uploadingAndWaitingDocs.groupBy(DocumentBody::fileOriginalName)
                    .filter { (_, dupFilesList) ->
                        dupFilesList.size == 1
                    }.flatMap {
                        it.value
                    }
            // Uploading bodies whose names are unique are kept here too and are mapped as WAITING
            // below.
            waitingDocuments = nonDuplicatedDocs
        }
        val mappedWaitingDocuments = waitingDocuments.map {
            Document(
                it.loadId,
                it.loadNumber,
                null,
                it.documentTypeId,
                it.documentName,
                it.documentNumber,
                it.fileOriginalName,
                DocumentState.WAITING,
                stopName = it.stopName
            )
        }.toMutableList()

        val uploadedWaitingDocs = issueDocuments.map { document ->
            Document().apply {
                this.idDocument = document.idDocument
                this.documentTypeId = document.documentType.idDocsType
                this.documentName = document.documentType.name
                this.idLoad = document.documentLoad?.idLoad
                this.documentNumber = document.documentNumber

                // A null or empty loadNumber on the issue document falls back to the one on its
                // documentLoad, which may itself be null.
                val loadNumberId =
                    if (!document.loadNumber.isNullOrEmpty()) {
                        document.loadNumber
                    } else {
                        document.documentLoad?.loadNumber
                    }

                this.loadNumber = loadNumberId

                this.status = document.status
                // Only the exact status "Request" gives REQUEST; any other value, null included,
                // gives ERROR.
                this.documentState = if (document.status == "Request") {
                    DocumentState.REQUEST
                } else {
                    DocumentState.ERROR
                }
                val objeckKey = document.objectKey
                // The name is the text after the last "-" of the last path segment, so
                // "abc-my-file.jpg" yields "file.jpg", and a null objectKey yields "".
                val getFile = try {
                    //sample: .../driver/23423/2343242/adsfasdf-filename.jpg
                    objeckKey?.split("/")?.lastOrNull()?.split("-")?.lastOrNull() ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }

                this.fileOriginalName = getFile
                this.stopName = document.documentStop?.stopName
            }
        }

        // Deletes the stored entries of waiting documents that also appear among the issued ones
        mappedWaitingDocuments.intersect(uploadedWaitingDocs).forEach {
            // intersect builds a separate set using Document equality, so removing from
            // mappedWaitingDocuments inside this loop does not disturb the iteration.
            repository.documentDAO.removeDocument(it.fileOriginalName)
            mappedWaitingDocuments.remove(it)
        }
        // Remaining waiting documents come first, then every issued document.
        uploadingAndFetchedDocuments.addAll(mappedWaitingDocuments)
        uploadingAndFetchedDocuments.addAll(uploadedWaitingDocs)
        // With a null callback the built list is discarded, but the storage deletions above have
        // already happened.
        callback?.invoke(uploadingAndFetchedDocuments)
    }
}
