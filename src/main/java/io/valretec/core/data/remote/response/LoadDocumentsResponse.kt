/*
 * Wraps the LoadDocumentsData object that Gson reads from the "data" field.
 */
package io.valretec.core.data.remote.response

import com.google.gson.annotations.SerializedName

data class LoadDocumentsResponse(
    @SerializedName("data")
    val data: LoadDocumentsData
)
