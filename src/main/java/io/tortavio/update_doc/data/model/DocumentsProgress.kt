/*
 * Progress record that UploadWorker turns into JSON, naming the phase, the document and its
 * percentage.
 */
package io.tortavio.update_doc.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentsProgress(val key: String, val idDocument: Int, val progress: Int) : Parcelable {

}
