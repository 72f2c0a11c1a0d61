/*
 * Body with the single field stopId, serialized under the JSON key idTrip.
 */
package io.valretec.core.data.remote.body

import com.google.gson.annotations.SerializedName

data class UpdateActiveStatusRequestBody(
    @SerializedName("idTrip") val stopId: Int
)
