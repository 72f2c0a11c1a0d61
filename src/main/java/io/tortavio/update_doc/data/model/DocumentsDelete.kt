/*
 * Parcelable result of a delete request, with a message and a success flag.
 */
package io.tortavio.update_doc.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentsDelete(val message: String, val success: Boolean) : Parcelable {

}
