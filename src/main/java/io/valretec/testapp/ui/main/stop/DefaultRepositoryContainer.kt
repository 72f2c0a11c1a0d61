package io.valretec.testapp.ui.main.stop

import app.model.stop.Details

object DefaultRepositoryContainer {

    fun getStopAdapter(): StopAdapter = StopAdapter

    /**
     * Picks the details to show from the two reads of a stop.
     */
    object StopAdapter {
        /**
         * The server's read wins when there is one; otherwise the device's copy is shown.
         */
        fun adapt(fromRoom: StopDetailsCombined, fromNet: StopDetailsCombined?): Details =
            (fromNet ?: fromRoom).details
    }
}
