/*
 * Declares the background upload operations: queuing a document upload, finding work by tag as a
 * future or as LiveData, and cancelling by tag.
 */
package io.tortavio.update_doc

import androidx.lifecycle.LiveData
import androidx.work.WorkInfo

import com.google.common.util.concurrent.ListenableFuture

import io.valretec.core.data.model.document.Document

interface UploadWorkerManager {
	fun uploadDocuments(url: String, item: Document, action: (() -> Unit)? = null)
	fun getWorkInfosByTag(tag: String): ListenableFuture<List<WorkInfo>>
	fun getWorkInfosByTagLiveData(tag: String): LiveData<List<WorkInfo>>
	fun cancelUpload(tag: String)
	fun cancelAllUpload(tag: String)
}
