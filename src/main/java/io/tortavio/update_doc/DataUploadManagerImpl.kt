/*
 * Keeps one mutable list of Document entries, edits it in place and reports changes by index
 * through caller callbacks. add, remove, error and the helpers match a WAITING document by
 * fileOriginalName and other documents by idDocument. retry always matches by id, and
 * uploadWaiting always matches by name. listDataUpload returns this list itself, so edits made
 * through it change this state.
 */
package io.tortavio.update_doc

import bl.a_2
import io.valretec.core.data.model.document.Document
import io.valretec.core.data.model.document.DocumentState

internal class DataUploadManagerImpl : DataUploadManager {

    private val listDataUpload = mutableListOf<Document>()

    override fun add(document: Document) {
        // The check passes only for exactly one match. With two or more matches, the document is
        // appended as a new entry instead of replacing one.
        if (listDataUpload.checkDocsExists(document)) {
            val index = listDataUpload.indexOfFirst { if (document.documentState == DocumentState.WAITING) it.fileOriginalName == document.fileOriginalName else it.idDocument == document.idDocument }
            a_2.a.a("startUpload == > add >>>  replace: index $index")
            // A WAITING match is looked up by name and others by id; with no match the
            // list stays unchanged.
            if (index == -1) return
            listDataUpload[index] = document
        } else {
            listDataUpload.add(document)
        }
    }

    override fun clear() {
        listDataUpload.clear()
    }

    override fun error(
        listFailed: List<Document>,
        clearProcessing: Boolean,
        notifyDataSetChanged: () -> Unit,
        changeItem: (Int) -> Unit,
        insertItem: (Int) -> Unit,
        deleteItem: (Int) -> Unit
    ) {
        // Runs first. REQUEST, ERROR and WAITING entries that no failed document matches are
        // removed, and each is reported through deleteItem.
        listDataUpload.removeCanceledRequestDocuments(listFailed, onRemoved = deleteItem)
        if (clearProcessing) {
            // IDE and UPLOADING entries are dropped together, and a full refresh is sent only if
            // any were removed.
            if (listDataUpload.removeAll { it.run { documentState == DocumentState.IDE || documentState == DocumentState.UPLOADING } }) notifyDataSetChanged()
        }
        when {
            // An empty list simply takes the failed list with a full refresh. The refresh happens
            // even when listFailed is empty as well.
            listDataUpload.size == 0 -> {
                listDataUpload.addAll(listFailed)
                notifyDataSetChanged()
            }
            // Each failed document either replaces its match and reports that index, or is
            // appended and reports the new last index. For example, a list of size 3 grows to 4
            // and inserts at 3.
            listFailed.size > 0 -> {
                listFailed.forEach { document ->
                    val index = when (document.documentState) {
                        DocumentState.WAITING -> {
                            listDataUpload.indexOfFirst { it.fileOriginalName == document.fileOriginalName }
                        }
                        else -> {
                            listDataUpload.indexOfFirst { it.idDocument == document.idDocument }
                        }
                    }
                    if (index > -1) {
                        a_2.a.a("startUpload == > error >>>  replace: index $index")
                        listDataUpload[index] = document
                        changeItem(index)
                    } else {
                        listDataUpload.add(document)
                        insertItem(listDataUpload.size - 1)
                    }
                }
            }
            else -> {
                // With no failures reported, every ERROR entry is cleared and the whole list is
                // refreshed.
                listDataUpload.removeAll { it.documentState == DocumentState.ERROR }
                notifyDataSetChanged()
            }
        }
    }

    override fun isNotEmpty(): Boolean = listDataUpload.isNotEmpty()

    override fun listDataUpload(): MutableList<Document> = listDataUpload

    override fun remove(
        document: Document,
        onRemoved: ((Int) -> Unit)?,
        onNameRemoved: ((String) -> Unit)?
    ) {
        // Nothing is removed unless exactly one entry matches. The callbacks then receive the
        // removed entry's former index and the document's name.
        if (listDataUpload.size > 0 && listDataUpload.checkDocsExists(data = document)) {
            val index = when (document.documentState) {
                DocumentState.WAITING -> {
                    listDataUpload.indexOfFirst { it.fileOriginalName == document.fileOriginalName }
                }
                else -> {
                    listDataUpload.indexOfFirst { it.idDocument == document.idDocument }
                }
            }
            if (index == -1) return
            listDataUpload.removeAt(index)
            onRemoved?.invoke(index)
            onNameRemoved?.invoke(document.fileOriginalName)
        }
    }

    override fun retry(document: Document, onReplaced: ((Int) -> Unit)?) {
        a_2.a.a("startUpload == > retry >>>  replace: --- ")
        if (listDataUpload.checkDocsExists(data = document)) {
            // This lookup is always by idDocument, even for a WAITING document that the check
            // above matched by name. An index of -1 leaves the list unchanged.
            val index = listDataUpload.indexOfFirst { it.idDocument == document.idDocument }
            a_2.a.a("startUpload == > retry >>>  replace: index $index")
            if (index == -1) return
            listDataUpload[index] = document
            onReplaced?.invoke(index)
        }
    }

    override fun size(): Int = listDataUpload.size

    override fun uploadWaiting(document: Document, changeItem: (Int) -> Unit) {
        // Matches by name only and replaces the first match. With no match, the list is unchanged
        // and changeItem is never called.
        listDataUpload.indexOfFirst { it.fileOriginalName == document.fileOriginalName }.also { index ->
            if (index != -1) {
                listDataUpload[index] = document
                changeItem(index)
            }
        }
    }

    // True when exactly one document in the list matches the given one
    private fun List<Document>.checkDocsExists(data: Document): Boolean {
        return when (data.documentState) {
            DocumentState.WAITING -> singleOrNull { it.fileOriginalName == data.fileOriginalName } != null
            else -> singleOrNull { it.idDocument == data.idDocument } != null
        }
    }

    private fun MutableList<Document>.removeCanceledRequestDocuments(
        listFailed: List<Document>,
        onRemoved: (Int) -> Unit
    ) {
        // Both filters build new lists, so the loop below does not iterate the list it removes
        // from.
        val requestDocuments = filter { it.isRequestState() }
        val failedReq = listFailed.filter { it.isRequestState() }

        requestDocuments.forEach { request ->
            if (failedReq.firstOrNull { failed ->
                    when (request.documentState) {
                        DocumentState.WAITING -> request.fileOriginalName == failed.fileOriginalName
                        else -> request.idDocument == failed.idDocument
                    }

                } == null) {
                // The index is taken before removal, so onRemoved gets the entry's position at
                // that moment. Each removal shifts later entries down by one.
                val index = indexOfFirst {
                    when (request.documentState) {
                        DocumentState.WAITING -> request.fileOriginalName == it.fileOriginalName
                        else -> request.idDocument == it.idDocument
                    }
                }
                remove(request)
                onRemoved(index)
            }
        }
    }

    /**
     * These three states are the only ones checked against failures. IDE and UPLOADING entries are
     * handled only by clearProcessing in error.
     */
    private fun Document.isRequestState(): Boolean =
        documentState == DocumentState.REQUEST ||
                documentState == DocumentState.ERROR ||
                documentState == DocumentState.WAITING
}
