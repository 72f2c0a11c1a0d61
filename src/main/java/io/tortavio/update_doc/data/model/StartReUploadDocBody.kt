/*
 * Re-upload request body whose SerializedName tags keep camelCase JSON names despite the
 * snake-case policy in UploadRetrofit's Gson.
 */
package io.tortavio.update_doc.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StartReUploadDocBody(
    @SerializedName("idDocument")
    val idDocument: Int? = null,
    @SerializedName("fileOriginalName")
    val fileOriginalName: String,
    @SerializedName("isConfirm")
    var isConfirm: Boolean? = null
) : Parcelable {

}
