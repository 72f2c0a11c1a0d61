/*
 * Maps JSON "idLoad" to loadId and "canComplete" by its field name; also Java Serializable.
 */
package io.valretec.core.data.remote.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoadCanCompleteData(
    @SerializedName("idLoad")
    val loadId: String,
    val canComplete: Boolean
) : Serializable
