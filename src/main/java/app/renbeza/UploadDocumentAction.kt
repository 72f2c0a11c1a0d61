/*
 * Builds an upload request for a stored document once a location is given, then either uploads at
 * once or first fetches the load. The file is looked up in "DriverDocs" under the app's files
 * directory. If it is missing, an error with code COULD_NOT_FIND_FILE is posted and nothing else
 * runs. Otherwise the request is stored on the view model as documentBody before either path
 * starts.
 */
package app.renbeza

import com.google.android.gms.maps.model.LatLng
import io.valretec.core.data.model.Error
import io.valretec.core.data.model.document.PreviousDocument
import io.valretec.core.data.remote.body.DocumentBody
import io.valretec.testapp.ui.main.search_document.SearchDocumentFragment
import java.io.File

/**
 * Uploads a previously captured document after location is resolved
 */
class UploadDocumentAction(
    private val fragment: SearchDocumentFragment,
    private val document: PreviousDocument
) : (LatLng) -> Unit {

    override fun invoke(location: LatLng) {
        val viewModel = fragment.viewModel
        val showDialog = ShowErrorDialogAction(fragment)

        // For a fileName of "a.jpg" this yields <filesDir>/DriverDocs/a.jpg.
        val path = fragment.requireContext().filesDir.absolutePath + File.separator +
                "DriverDocs" + "/" + document.fileName

        val file = File(path)

        if (!file.exists()) {
            viewModel.error.value = Error().apply {
                errorCode = "COULD_NOT_FIND_FILE"
            }
            return
        }

        viewModel.documentBody = DocumentBody().apply {
            this.loadId = document.documentLoad

                ?.idLoad

            this.documentId = document.documentID

            // Prefers the nested load's number and falls back to the document's own loadNumber.
            this.loadNumber = document.documentLoad?.loadNumber ?: document.loadNumber
            this.documentTypeId = document.documentType.idDocsType
            this.documentName = document.documentType.name
            this.documentNumber = document.documentNumber
            this.fileOriginalName = document.fileName!!
            this.longitude = location.longitude.toString()
            this.latitude = location.latitude.toString()
            this.createdAt = document.uploadTime
        }

        val loadId = viewModel.documentBody!!.loadId

        // Without a load ID the upload starts directly; with one, the load is fetched first, with
        // CanCompleteHandler and ErrorPublisher as callbacks.
        if (loadId == null) {
            viewModel.uploadDocument()
        } else {
            viewModel.loadRepository.load(
                loadId,
                CanCompleteHandler(showDialog, viewModel),
                ErrorPublisher(viewModel)
            )
        }
    }
}
