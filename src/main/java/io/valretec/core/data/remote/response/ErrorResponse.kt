/*
 * Maps an error body, with "errorCode" going to code and "messages" to the nullable message.
 */
package io.valretec.core.data.remote.response

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("errorCode")
    val code: String,
    @SerializedName("messages")
    val message: String?
)
