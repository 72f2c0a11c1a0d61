/*
 * Builds a Document from the view model's current documentBody and publishes it through
 * documentLiveData, so observers receive the assembled record. It runs as a no-argument callback,
 * for example as the success action that ConnectErrorHandler passes to sendDocument.
 */
package app.createdocument

import bl.a_2
import com.google.android.gms.internal.vision.t1_2
import io.valretec.core.data.model.document.Document
import io.valretec.core.data.model.document.DocumentState
import java.util.TimeZone

class BuildDocumentAction(
    private val viewModel: CreateDocumentViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.loadingState.value = false

        a_2.a.b("stopNumber: " + viewModel.stopName)
        viewModel.documentBody.apply {
            val documentDate = viewModel.documentDate

            // New documents start in the WAITING state with the fixed 0 and empty-string
            // arguments. A null documentDate leaves the date argument null; otherwise the date is
            // passed with the UTC zone to t1_2.f.
            val doc = Document(
                loadId,
                loadNumber,
                null,
                documentTypeId,
                documentName,
                documentNumber,
                fileOriginalName,
                DocumentState.WAITING,
                0,
                "",
                stopName,
                null,
                documentDate?.let {
                    val tz = TimeZone.getTimeZone("UTC")
                    t1_2.f(it, tz)
                },
                timeOffset
            )

            viewModel.documentLiveData.setValue(doc)
        }
    }
}
