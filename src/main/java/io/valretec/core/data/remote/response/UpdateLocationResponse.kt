/*
 * Gson wrapper that unpacks the "data" JSON key into a StateRemoteModel.
 */
package io.valretec.core.data.remote.response

import com.google.gson.annotations.SerializedName as b_2
import app.remote.model.StateRemoteModel

data class UpdateLocationResponse(@b_2("data") val data: StateRemoteModel)
