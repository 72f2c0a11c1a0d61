package app.di3

import app.documents.DocumentRepository
import app.documents.DocumentRepository2
import app.documents.DocumentTypesFetcher
import app.listener.ActivityCreatedListener
import app.settings.DriverSession
import io.tortavio.update_doc.UploadManager
import io.valretec.core.data.remote.error.IErrorParser
import java.io.File

/**
 * What the shared graph (AppComponent) exposes to the components built on it, the scanner's
 * among them.
 */
interface AppGraph {
    val configValue: String
    val documentsDir: File
    val globalNavigator: ActivityCreatedListener
    val uploadManager: UploadManager
    val documentRepository: DocumentTypesFetcher
    val errorRepository: DocumentRepository
    val sessionStore: DriverSession
    val userRepository: DocumentRepository2
    val errorParser: IErrorParser
}
