/*
 * Carries the single ProfileRemoteModel that Gson reads from the JSON "data" field.
 */
package io.valretec.core.data.remote.response

import app.remote.model.ProfileRemoteModel
import com.google.gson.annotations.SerializedName

data class ProfileResponse(
        @SerializedName("data")
        val data: ProfileRemoteModel
)
