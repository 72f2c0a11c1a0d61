/*
 * Profile request body that Gson serializes with explicit keys. hasAgreedTermOfUse is sent as tos
 * and defaults to true, and token is sent as accessToken.
 */
package io.valretec.core.data.remote.body

import com.google.gson.annotations.SerializedName

data class ProfileRequestBody(
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("isoCode") val isoCode: String,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("email") val email: String,
    @SerializedName("tos") val hasAgreedTermOfUse: Boolean = true,
    @SerializedName("accessToken") val token: String
)
