/*
 * Gson model of a driver profile read from JSON. Several property names differ from their
 * serialized keys: tos maps to agreedTermOfUse, is_complete to completed, smarteta to smartEta and
 * document to documents. Only the first name, last name and email are declared nullable.
 */
package app.remote.model

import com.google.gson.annotations.SerializedName as b_2

data class ProfileRemoteModel(
    @b_2("id_driver")
    val driverId: Int,
    @b_2("country_code")
    val countryCode: String,
    @b_2("iso_code")
    val isoCode: String,
    @b_2("phone_number")
    val phoneNumber: String,
    @b_2("first_name")
    val firstName: String?,
    @b_2("last_name")
    val lastName: String?,
    @b_2("email")
    val email: String?,
    @b_2("tos")
    val agreedTermOfUse: Boolean,
    @b_2("is_complete")
    val completed: Boolean,
    @b_2("status")
    val status: String,
    @b_2("smarteta")
    val smartEta: Boolean,
    @b_2("document")
    val documents: Boolean,
) {
    /**
     * The printed labels differ from the property names, so logs show id, hasAgreedTermOfUse,
     * isCompleted, hasSmartETA and hasDocuments.
     */
    override fun toString(): String =
        "ProfileRemoteModel(id=$driverId, countryCode=$countryCode, isoCode=$isoCode, phoneNumber=$phoneNumber, " +
            "firstName=$firstName, lastName=$lastName, email=$email, hasAgreedTermOfUse=$agreedTermOfUse, " +
            "isCompleted=$completed, status=$status, hasSmartETA=$smartEta, hasDocuments=$documents)"
}
