/*
 * Gson wrapper that unpacks the "data" JSON key into a StopDetailsRemoteModel.
 */
package io.valretec.core.data.remote.response

import com.google.gson.annotations.SerializedName as b_2
import app.trip.remote.StopDetailsRemoteModel

data class StopDetailsResponse(@b_2("data") val data: StopDetailsRemoteModel)
