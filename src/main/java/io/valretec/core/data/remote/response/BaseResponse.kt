package io.valretec.core.data.remote.response

import com.google.gson.annotations.SerializedName

open class BaseResponse<D> {

    /**
     * Gson keeps this default when "success" is absent, so a missing flag reads as success.
     */
    @SerializedName("success")
    var isSuccess: Boolean = true

    @SerializedName("message")
    var message: String = ""

    /**
     * Gson fills this by reflection although it is read-only; it stays null if "data" is absent.
     */
    @SerializedName("data")
    val data: D? = null

}
