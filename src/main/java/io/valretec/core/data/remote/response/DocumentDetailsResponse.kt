/*
 * Wraps one DocumentDetailsRemoteModel that Gson deserializes from the response's "data" object
 * field.
 */
package io.valretec.core.data.remote.response

import com.google.gson.annotations.SerializedName
import app.remote.model2.DocumentDetailsRemoteModel

data class DocumentDetailsResponse(
    @SerializedName("data")
    val data: DocumentDetailsRemoteModel
)
