/*
 * Reacts to each WorkInfo list emitted for one document's upload tag and updates that document's
 * loading row. invoke copies the list and hands it on, and updateProgressState walks every entry.
 * The document is finished either on a succeeded worker or on a running worker whose progress
 * reports completion, while plain progress reports move the row's progress bar. Finishing removes
 * the row through the adapter, marks the document COMPLETE and asks the view model to reload.
 */
package ui.documents.list

import android.os.Handler
import android.os.Looper
import androidx.work.WorkInfo
import app.logging.AppLog
import com.google.gson.Gson as JsonSerializer
import io.tortavio.update_doc.data.model.DocumentsProgress
import io.valretec.core.data.model.document.Document
import io.valretec.core.data.model.document.DocumentState

class WorkInfoHandler(
    private val adapter: DocumentsAdapter,
    private val holder: DocumentsAdapter.LoadingViewHolder,
    private val document: Document,
) : Function1<Any?, Unit> {

    override fun invoke(workInfos: Any?) {
        // The LiveData delivers an untyped value, so the list is cast here and copied before it is
        // iterated.
        val infos = workInfos as List<WorkInfo>
        val workInfo: MutableList<WorkInfo> = ArrayList(infos)
        updateProgressState(workInfo, holder, document)
    }

    private fun updateProgressState(
        workInfo: MutableList<WorkInfo>,
        holder: DocumentsAdapter.LoadingViewHolder,
        document: Document
    ) {
        with(holder.binding) {
            if (workInfo.isNotEmpty()) {
                val worker = workInfo.iterator()
                while (worker.hasNext()) {
                    worker.next().also { workInfo ->
                        AppLog.logger.log("UPLOAD_DOCS: workInfo: state ${workInfo.state}")
                        when (workInfo.state) {
                            // A succeeded worker removes the row first, then marks the document
                            // COMPLETE and reloads the documents through the view model if one is
                            // set.
                            WorkInfo.State.SUCCEEDED -> {
                                adapter.removeDocument(document)
                                document.documentState = DocumentState.COMPLETE
                                adapter.viewModel?.loadDocuments()
                            }
                            WorkInfo.State.RUNNING -> {
                                // Running work with no progress data has nothing to report and is
                                // skipped.
                                workInfo.progress.takeUnless {
                                    it.keyValueMap.isEmpty()
                                }?.run {
                                    // The progress payload is a JSON string stored under
                                    // UPLOAD_DOCS_UPLOADING and parsed into DocumentsProgress.
                                    var documentsProgress: DocumentsProgress = JsonSerializer().fromJson(
                                        workInfo.progress.getString("UPLOAD_DOCS_UPLOADING"),
                                        DocumentsProgress::class.java
                                    )
                                    AppLog.logger.log("UPLOAD_DOCS: workInfo: EQUALS ${documentsProgress.idDocument} : item ${document.idDocument}")
                                    // Reports whose idDocument differs from this row's document
                                    // are ignored.
                                    if (documentsProgress.idDocument == document.idDocument) {
                                        AppLog.logger.log("UPLOAD_DOCS: workInfo: KEY ${documentsProgress.key}")
                                        // A PROGRESS key moves the bar through a post to the main
                                        // thread's queue, and a COMPLETE key finishes the document
                                        // the same way as a succeeded worker; any other key is
                                        // ignored.
                                        when (documentsProgress.key) {
                                            "UPLOAD_DOCS_PROGRESS" -> Handler(
                                                Looper.getMainLooper()
                                            ).post {
                                                progressBar.progress = documentsProgress.progress
                                            }
                                            "UPLOAD_DOCS_COMPLETE" -> {
                                                adapter.removeDocument(document)
                                                document.documentState = DocumentState.COMPLETE
                                                adapter.viewModel?.loadDocuments()
                                            }
                                        }
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }
}
