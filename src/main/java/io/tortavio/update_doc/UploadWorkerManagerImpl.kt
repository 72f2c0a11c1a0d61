/*
 * Runs document uploads through WorkManager. Each document becomes one network-constrained
 * one-time request tagged with its file name, and lookups and cancellations pass that name
 * straight to WorkManager.
 */
package io.tortavio.update_doc

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import json.JsonSerializer

import io.tortavio.update_doc.background.UploadWorker
import io.valretec.core.data.model.document.Document
import io.valretec.core.data.model.document.DocumentState

import com.google.common.util.concurrent.ListenableFuture

class UploadWorkerManagerImpl (context: Context) : UploadWorkerManager {
	
	private val workManager = WorkManager.getInstance(context)

	override fun uploadDocuments(url: String, item: Document, action: (() -> Unit)?) {
		// Changes the caller's document before it is serialized, so both the caller and the
		// worker's JSON copy see UPLOADING.
		item.documentState = DocumentState.UPLOADING

		// The work stays queued until a network connection is available.
		val constraints = Constraints(
			requiredNetworkType = NetworkType.CONNECTED,
			contentUriTriggers = mutableSetOf<Constraints.ContentUriTrigger>().toSet()
		)

		val data = Data.Builder()
			.putString("UPLOAD_DOCS_DATA", JsonSerializer().toJson(item))
			.putString("URL_HOST_UPDATE", url)
			.putString("NAME_FILE_UPLOAD", item.fileOriginalName)
			.build()

		val oneTimeBuild = OneTimeWorkRequest.Builder(UploadWorker::class.java)
			.setInputData(data)
			.setConstraints(constraints)
			.addTag(item.fileOriginalName)
			.build()

		workManager.enqueue(listOf(oneTimeBuild))

		// action runs right after the work is queued, not when the upload finishes.
		action?.invoke()
	}

	override fun getWorkInfosByTag(tag: String): ListenableFuture<List<WorkInfo>> {
		return workManager.getWorkInfosByTag(tag)
	}

	override fun getWorkInfosByTagLiveData(fileOriginalName: String): LiveData<List<WorkInfo>> {
		return workManager.getWorkInfosByTagLiveData(fileOriginalName)
	}

	override fun cancelUpload(tag: String) {
		// Passes the tag to WorkManager as a unique work name, whereas cancelAllUpload cancels all
		// work carrying the tag.
		workManager.cancelUniqueWork(tag)
	}

	override fun cancelAllUpload(tag: String) {
		workManager.cancelAllWorkByTag(tag)
	}
}
