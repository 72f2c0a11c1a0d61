/*
 * Holds one document's upload request fields. Every field is nullable and mutable, and Gson
 * serializes each under the key in its annotation. Serializable lets the object travel through
 * Java serialization.
 */
package io.tortavio.resources.documents

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

@Keep
data class DocumentRequestBody(
    @b_2("idDocument") var idDocument: Int?,
    @b_2("fileOriginalName") var fileOriginalName: String?,
    @b_2("longitude") var longitude: String?,
    @b_2("latitude") var latitude: String?,
    @b_2("isConfirm") var isConfirm: Boolean?,
    @b_2("note") var note: String?,
    @b_2("content") var content: String?,
    @b_2("loadNumber") var loadNumber: String?,
    @b_2("documentNumber") var documentNumber: String?,
    @b_2("createdAt") var createdAt: String?,
    @b_2("timeOffset") var timeOffset: String?,
) : Serializable
