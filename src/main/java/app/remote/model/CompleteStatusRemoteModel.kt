/*
 * Gson model holding a nullable canComplete flag read from JSON.
 */
package app.remote.model

import com.google.gson.annotations.SerializedName as b_2

data class CompleteStatusRemoteModel(
    @b_2("canComplete")
    val canComplete: Boolean?,
)
