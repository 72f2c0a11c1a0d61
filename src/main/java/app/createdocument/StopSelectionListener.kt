/*
 * Gives a stop picker the stops and the view model's document name. It writes the chosen stop's
 * trip fields into the view model.
 */
package app.createdocument

import app.loads2.StopSelectionHost
import io.valretec.core.data.model.Stop
import io.valretec.testapp.ui.create_document.CreateDocumentActivity

class StopSelectionListener(
    private val activity: CreateDocumentActivity,
    stops: List<Stop>
): StopSelectionHost {

    override val stops = stops

    /**
     * A null document name is reported as an empty string.
     */
    override val documentName: String
        get() = activity.viewModel.documentName ?: ""

    override fun onStopSelected(stop: Stop) {
        activity.viewModel.setStop(stop.tripNumber, stop.idTrip, stop.tripName)
    }

    /**
     * Entering a load number sets all three stop fields in the view model to null.
     */
    override fun onLoadNumberEntered(loadNumber: String) {
        activity.viewModel.setStop(null, null, null)
    }

}
