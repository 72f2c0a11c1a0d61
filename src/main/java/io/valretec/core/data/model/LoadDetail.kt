/*
 * Holds one load record as read from JSON by Gson, with its stops, equipment and document flags.
 * The keys are mapped one by one through @SerializedName. Timestamps stay as raw strings, and the
 * numeric ids arrive as Int.
 */
package io.valretec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * Some Kotlin names differ from the JSON keys: the "trips" array fills stops, and
 * "missingDocument" fills isMissingDocument. Truck, trailer, note and loadSheet are nullable and
 * default to null. Status is a Boolean kept apart from the loadStatus text.
 */
data class LoadDetail(
    @SerializedName("bill_of_lading")
    val billOfLading: String,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("created_by")
    val createdBy: String,

    @SerializedName("customer_name")
    val customerName: String,

    @SerializedName("customersIdCustomer")
    val customersIdCustomer: Int,

    @SerializedName("id_company")
    val idCompany: Int,

    @SerializedName("id_customer")
    val idCustomer: Int,

    @SerializedName("id_load")
    val idLoad: Int,

    @SerializedName("last_update")
    val lastUpdate: String,

    @SerializedName("load_number")
    val loadNumber: String,

    @SerializedName("load_status")
    val loadStatus: String,

    @SerializedName("purchase_order")
    val purchaseOrder: String,

    @SerializedName("reference")
    val reference: String,

    @SerializedName("status")
    val status: Boolean,

    @SerializedName("trips")
    val stops: List<Stop>,

    @SerializedName("updated_at")
    val updatedAt: String,

    @SerializedName("updated_by")
    val updatedBy: String,

    @SerializedName("truck")
    val truck: String? = null,

    @SerializedName("trailer")
    val trailer: String? = null,

    @SerializedName("note")
    val note: String? = null,

    @SerializedName("loadSheet")
    val loadSheet: String? = null,

    @SerializedName("missingDocument")
    val isMissingDocument: Boolean
)
