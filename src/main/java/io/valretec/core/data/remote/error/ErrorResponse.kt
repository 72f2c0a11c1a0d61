/*
 * Decoded server error body with an optional success flag, an error code and optional message
 * text.
 */
package io.valretec.core.data.remote.error

import com.google.gson.annotations.SerializedName as b_2

data class ErrorResponse(

    @b_2("success")
    val success: Boolean?,

    @b_2("errorCode")
    val errorCode: String,

    @b_2("messages")
    val messages: String?,

    )
