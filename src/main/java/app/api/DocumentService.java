package app.api;

import io.valretec.core.data.model.document.DocumentType;
import io.valretec.core.data.remote.body.DocumentBody;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads, stores and removes documents and document types.
 */
public interface DocumentService {

    ArrayList getDocumentTypes();

    void saveDocumentTypes(List<DocumentType> documentTypes);

    ArrayList getDocuments();

    void uploadDocument(DocumentBody body);

    void deleteDocument();

    void clearDocuments(String key);
}
