/*
 * Gson model for a load sheet's link and upload time, both nullable strings.
 */
package app.remote.model2

import com.google.gson.annotations.SerializedName

data class LoadSheetRemoteModel(
    @SerializedName("loadSheetUrl")
    val url: String?,
    @SerializedName("uploadTime")
    val createdTime: String?,
)
