package app.api;

import io.valretec.core.data.model.document.DocumentType;
import io.valretec.core.data.remote.body.DocumentBody;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads, stores and removes documents and document types.
 */
public interface DocumentService {

    ArrayList<DocumentType> getDocumentTypes();

    void saveDocumentTypes(List<DocumentType> documentTypes);

    ArrayList<DocumentBody> getDocuments();

    void uploadDocument(DocumentBody body);

    void deleteDocument();

    void clearDocuments(String key);

    /** Stores a document waiting to be sent (the same as {@link #uploadDocument}). */
    default void saveDocument(DocumentBody body) {
        uploadDocument(body);
    }

    /** Removes the waiting document stored under its original file name. */
    default void removeDocument(String fileName) {
        clearDocuments(fileName);
    }
}
