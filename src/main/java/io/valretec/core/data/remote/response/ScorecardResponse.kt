/*
 * Gson wrapper that unpacks the "data" JSON key into a ScorecardRemoteModel.
 */
package io.valretec.core.data.remote.response

import com.google.gson.annotations.SerializedName as b_2
import app.remote.model.ScorecardRemoteModel

data class ScorecardResponse(@b_2("data") val data: ScorecardRemoteModel)
