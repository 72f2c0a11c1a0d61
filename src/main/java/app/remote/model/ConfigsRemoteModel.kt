/*
 * Gson model mapping appVersionResult to status and limitSpeed to maxSpeed.
 */
package app.remote.model

import com.google.gson.annotations.SerializedName as b_2

data class ConfigsRemoteModel(
    @b_2("appVersionResult")
    val status: String,
    @b_2("limitSpeed")
    val maxSpeed: Double,
)
