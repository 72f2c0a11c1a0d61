/*
 * Stores the device location and current time-zone offset on the document body. A null location
 * gives "0.0" for each coordinate.
 */
package app.createdocument

import android.location.Location
import bl.a_2
import io.valretec.testapp.ui.create_document.CreateDocumentActivity
import java.text.SimpleDateFormat
import java.util.Calendar

class LocationHandler(
    private val activity: CreateDocumentActivity) : Function1<Location?, Unit> {

    override fun invoke(loc: Location?) {
        val viewModel = activity.viewModel
        val date = Calendar.getInstance().time
        a_2.a.b("latitude/longitude: "+
            (loc?.latitude ?: 0.0) +"/"+ (loc?.longitude ?: 0.0))
        val lat = loc?.latitude?.toString() ?: "0.0"
        val lng = loc?.longitude?.toString() ?: "0.0"

        viewModel.documentBody.apply {
            latitude = lat
            longitude = lng
            // Pattern "X" formats the ISO 8601 zone offset of the current date, for example "+02",
            // or "Z" for UTC.
            timeOffset = SimpleDateFormat("X").format(date)
        }
    }
}
