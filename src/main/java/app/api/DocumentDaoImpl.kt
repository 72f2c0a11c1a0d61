/*
 * Reads and writes the document tables with raw SQL on the Room database's writable SQLite
 * connection. Rows map to objects by column position, and booleans are stored as 0/1. Writes use
 * INSERT OR REPLACE, so a row that conflicts on a unique key replaces the old row.
 */
package app.api

import android.database.Cursor
import androidx.room.RoomDatabase
import io.valretec.core.data.model.document.DocumentType
import io.valretec.core.data.remote.body.DocumentBody

/** The documents dao over AppDatabase's document_types and document_bodies tables. */
internal class DocumentDaoImpl(private val database: RoomDatabase) : DocumentService {

    /**
     * The getter fetches the writable database again on every access.
     */
    private val db get() = database.openHelper.writableDatabase

    /**
     * Builds one object per row, in cursor order, and closes the cursor through use.
     */
    private fun <T> query(sql: String, row: (Cursor) -> T): ArrayList<T> =
        db.query(sql).use { c -> ArrayList<T>().apply { while (c.moveToNext()) add(row(c)) } }

    override fun getDocumentTypes(): ArrayList<DocumentType> =
        query("SELECT idDocumentType, nameDocumentType, loadDocument FROM document_types") {
            DocumentType(it.getInt(0), it.getString(1), it.getInt(2) != 0)
        }

    override fun saveDocumentTypes(documentTypes: List<DocumentType>) {
        for (type in documentTypes) {
            // The values are positional, so they must match the table's column order: id, name,
            // then 1 or 0 for the load-document flag.
            db.execSQL("INSERT OR REPLACE INTO document_types VALUES(?, ?, ?)",
                arrayOf(type.idDocsType, type.name, if (type.isLoadDocument) 1 else 0))
        }
    }

    override fun getDocuments(): ArrayList<DocumentBody> =
        query("SELECT fileName, idDocument, idDocumentType, nameDocumentType, documentNumber, idLoad, loadNumber, idTrip, stopName, note, content, longitude, latitude, isDoneLoad, createdAt, timeOffset FROM document_bodies") {
            // Keeps SQL NULL as null instead of letting getInt turn it into 0.
            fun int(i: Int) = if (it.isNull(i)) null else it.getInt(i)
            DocumentBody().apply {
                fileOriginalName = it.getString(0); documentId = int(1); documentTypeId = int(2)
                documentName = it.getString(3); documentNumber = it.getString(4); loadId = int(5)
                loadNumber = it.getString(6); stopId = int(7); stopName = it.getString(8)
                note = it.getString(9); content = it.getString(10); longitude = it.getString(11)
                // A NULL in isDoneLoad stays null, and any non-zero value reads as true.
                latitude = it.getString(12); isComplete = int(13)?.let { done -> done != 0 }
                createdAt = it.getString(14); timeOffset = it.getString(15)
            }
        }

    override fun uploadDocument(body: DocumentBody) {
        // Sixteen values in the same column order that getDocuments reads; a null isComplete is
        // stored as NULL.
        db.execSQL("INSERT OR REPLACE INTO document_bodies VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf(body.fileOriginalName, body.documentId, body.documentTypeId, body.documentName,
                body.documentNumber, body.loadId, body.loadNumber, body.stopId, body.stopName, body.note,
                body.content, body.longitude, body.latitude, body.isComplete?.let { if (it) 1 else 0 },
                body.createdAt, body.timeOffset))
    }

    override fun deleteDocument() {
        // Removes every stored document, while clearDocuments removes only the rows whose fileName
        // equals the key.
        db.execSQL("DELETE FROM document_bodies")
    }

    override fun clearDocuments(key: String) {
        db.execSQL("DELETE FROM document_bodies WHERE fileName = ?", arrayOf(key))
    }
}
