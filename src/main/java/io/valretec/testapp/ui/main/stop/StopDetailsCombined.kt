package io.valretec.testapp.ui.main.stop

import app.model.stop.Details

/**
 * One read of a stop's details, from the device's copy or from the server.
 */
data class StopDetailsCombined(
    val details: Details
)
