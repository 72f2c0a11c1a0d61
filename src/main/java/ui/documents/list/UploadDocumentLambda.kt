/*
 * Starts the upload of one document once a location is known. If the document's file is missing
 * under filesDir/DriverDocs, a COULD_NOT_FIND_FILE error is posted to errorLiveData. Otherwise a
 * DocumentBody is filled from the document and the coordinates and stored on the view model. With
 * a load id, the load repository is asked whether the load can complete. A positive reply shows
 * the fragment's dialog, and a negative or null reply or a missing load id calls
 * retryUpload(null), while failures go to errorLiveData.
 */
package ui.documents.list

import com.google.android.gms.internal.measurement.y0_2
import com.google.android.gms.maps.model.LatLng
import io.valretec.core.data.model.Error
import io.valretec.core.data.model.document.Document
import io.valretec.core.data.remote.body.DocumentBody
import io.valretec.testapp.ui.main.home.documents.current.CurrentDocumentsFragment
import app.logging.AppLog
import java.io.File

class UploadDocumentLambda(
    private val fragment: CurrentDocumentsFragment,
    private val document: Document
) : (LatLng) -> Unit {

    override fun invoke(location: LatLng) {
        val model = fragment.viewModel
        val context = fragment.requireContext()
        val callback = ShowDialogLambda(fragment)
        // Example: filesDir /data/app/files and name a.pdf give /data/app/files/DriverDocs/a.pdf;
        // only the separator before DriverDocs depends on the platform.
        val path = "${context.filesDir.absolutePath}${File.separator}DriverDocs/${document.fileOriginalName}"
        if (!File(path).exists()) {
            val error = Error()
            error.errorCode = "COULD_NOT_FIND_FILE"
            model.errorLiveData.postValue(error)
        } else {
            val body = DocumentBody()
            // The model holds this same body object, so loadId is later read back through
            // model.uploadBody.
            model.uploadBody = body
            body.loadId = document.idLoad
            body.documentId = document.idDocument
            body.loadNumber = document.loadNumber
            body.documentTypeId = document.documentTypeId
            body.documentName = document.documentName
            body.documentNumber = document.documentNumber
            body.fileOriginalName = document.fileOriginalName
            // Coordinates are sent as Double.toString strings, so 48.5 becomes "48.5".
            body.longitude = location.longitude.toString()
            body.latitude = location.latitude.toString()
            body.createdAt = document.createdAt
            AppLog.log("DEV: startRetryUpload  ID_DOCUMENTS " + document.idDocument)
            val loadId = model.uploadBody!!.loadId
            if (loadId == null) {
                model.retryUpload(null)
            } else {
                // Ask whether the load can be completed before the upload goes on
                y0_2.a(
                    model.loadRepository.checkLoadCanComplete(
                        loadId, CanCompleteHandler(callback, model), ErrorHandler(model)
                    ),
                    model.disposables
                )
            }
        }
    }
}
