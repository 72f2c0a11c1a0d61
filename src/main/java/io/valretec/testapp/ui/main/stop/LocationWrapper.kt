package io.valretec.testapp.ui.main.stop

import app.model.stop.Details

/**
 * A point and the radius around it.
 */
data class LocationWrapper(
    val latitude: Double?,
    val longitude: Double?,
    val radius: Int
)

/**
 * Stops carry no radius of their own, so each gets 5, the radius also used around the settings'
 * coordinates.
 */
val Details.radius: Int
    get() = 5
