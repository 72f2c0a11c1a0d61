/*
 * Shows a new load-list bottom sheet for each call, wrapping the received stops in a
 * StopSelectionListener bound to the activity.
 */
package app.createdocument

import io.valretec.core.data.model.Stop
import io.valretec.testapp.ui.create_document.CreateDocumentActivity
import io.valretec.testapp.ui.create_document.bottom_sheet.loads.LoadListBottomSheet

class ShowLoadListAction(
    private val activity: CreateDocumentActivity
) : (List<Stop>) -> Unit {
    override fun invoke(stops: List<Stop>) {
        activity.showBottomSheet(
            LoadListBottomSheet(
                StopSelectionListener(
                    activity,
                    stops
                )
            )
        )
    }
}
