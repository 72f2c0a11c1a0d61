/*
 * Gson fills data from the JSON "data" array, one DocumentRemoteModel per element.
 */
package io.valretec.core.data.remote.response

import com.google.gson.annotations.SerializedName
import app.remote.model2.DocumentRemoteModel

data class DocumentsResponse(
    @SerializedName("data")
    val data: List<DocumentRemoteModel>
)
