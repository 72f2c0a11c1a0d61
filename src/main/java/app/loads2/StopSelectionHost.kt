package app.loads2

import io.valretec.core.data.model.Stop

/**
 * What the load list sheet needs from the screen that opens it: the load's stops, the document's
 * name and what to do with the driver's choice.
 */
interface StopSelectionHost {
    val stops: List<Stop>

    /** The name the sheet is titled with (for a requested document, its load number). */
    val documentName: String

    /** The sheet's title: the document's name. */
    val title: String
        get() = documentName

    fun onStopSelected(stop: Stop)

    fun onLoadNumberEntered(loadNumber: String)
}
