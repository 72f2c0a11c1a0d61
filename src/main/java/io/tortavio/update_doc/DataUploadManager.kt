/*
 * Declares the operations on a list of upload documents: adding, replacing, retrying and removing
 * entries. Callbacks report affected positions, so a caller can refresh exactly those rows.
 */
package io.tortavio.update_doc

import io.valretec.core.data.model.document.Document

interface DataUploadManager {
    fun add(document: Document)
    fun clear()
    fun error(
        listFailed: List<Document>,
        clearProcessing: Boolean,
        notifyDataSetChanged: () -> Unit,
        changeItem: (Int) -> Unit,
        insertItem: (Int) -> Unit,
        deleteItem: (Int) -> Unit
    )

    fun isNotEmpty(): Boolean
    fun listDataUpload(): MutableList<Document>
    fun remove(
        document: Document,
        onRemoved: ((Int) -> Unit)? = null,
        onNameRemoved: ((String) -> Unit)? = null
    )

    fun retry(document: Document, onReplaced: ((Int) -> Unit)? = null)
    fun size(): Int
    fun uploadWaiting(document: Document, changeItem: (Int) -> Unit)
}
