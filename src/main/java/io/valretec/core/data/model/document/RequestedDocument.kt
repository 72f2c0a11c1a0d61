/*
 * Carries a requested document record for a company, load and trip, with its status, note, content
 * and object key. Gson maps each field to the JSON key of the same name, and the class is
 * Serializable for Java serialization.
 */
package io.valretec.core.data.model.document

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only documentType is declared non-null. Its type must itself be Serializable, or writing an
 * instance fails.
 */
data class RequestedDocument(
    @SerializedName(
        value = "idDocument",
    )
    var idDocument: Int?,
    @SerializedName(
        value = "idCompany",
    )
    var idCompany: Int?,
    @SerializedName(
        value = "idLoad",
    )
    var idLoad: Int?,
    @SerializedName(
        value = "loadNumber",
    )
    var loadNumber: String?,
    @SerializedName(
        value = "documentNumber",
    )
    var documentNumber: String?,
    @SerializedName(
        value = "status",
    )
    var status: String?,
    @SerializedName(
        value = "note",
    )
    var note: String?,
    @SerializedName(
        value = "content",
    )
    var content: String?,
    @SerializedName(
        value = "objectKey",
    )
    var objectKey: String?,
    @SerializedName(
        value = "idTrip",
    )
    var idTrip: Int?,
    @SerializedName(
        value = "tripName",
    )
    var tripName: String?,
    @SerializedName(
        value = "documentType",
    )
    var documentType: DocumentType
) : Serializable
