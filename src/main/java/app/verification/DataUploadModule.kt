/*
 * Supplies two factory functions: one prepares a Gson builder with optional Date handling, and the
 * other assembles an UploadManagerImpl from collaborators that are already built. Neither function
 * keeps state, so each call returns a new object.
 */
package app.verification

import app.documents.DocumentRepository2 as DocumentRepository
import com.google.gson.GsonBuilder
import dates.DateFormats
import app.modules.NetworkModule as AppModule
import app.details.DateAdapter
import document.upload.DocumentUploadSource
import io.tortavio.update_doc.DataUploadManager
import io.tortavio.update_doc.UploadManagerImpl
import io.tortavio.update_doc.UploadWorkerManager
import java.util.Date

public object DataUploadModule {
    @JvmStatic
    fun provideGson(
        dependency: AppModule
    ): GsonBuilder {
        val builder = GsonBuilder()
        // The Date adapter is registered only when DateFormats.patterns has at least one entry;
        // with an empty list, Date fields keep Gson's default handling.
        if (DateFormats.patterns.isNotEmpty()) {
            builder.registerTypeAdapter(Date::class.java, DateAdapter())
        }
        return builder
    }

    @JvmStatic
    fun provideUploadManager(
        dependency: AppModule,
        documentRepository: DocumentRepository,
        uploadRepository: DocumentUploadSource,
        dataUploadManager: DataUploadManager,
        uploadWorkerManager: UploadWorkerManager
    ): UploadManagerImpl {
        return UploadManagerImpl(
            documentRepository,
            uploadRepository,
            dataUploadManager,
            uploadWorkerManager,
        )
    }
}
