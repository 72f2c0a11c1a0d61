/*
 * Tracks documents being uploaded, queues their background uploads and makes server requests for
 * upload URLs and deletions. syncDataUpload matches each tracked document with the background work
 * found under its file name, drops finished documents and blocks stalled ones. Server requests run
 * on the io scheduler and call back on the Android main thread. They share one disposable set, so
 * destroy cancels any request still pending.
 */
package io.tortavio.update_doc

import androidx.work.WorkInfo

import app.documents.DocumentRepository2 as DocumentRepository

import app.logging.AppLog

import json.JsonSerializer

import document.upload.DocumentUploadSource

import io.tortavio.resources.documents.DocumentRequestBody
import io.tortavio.update_doc.data.model.DocumentsProgress
import io.valretec.core.data.model.Error
import io.valretec.core.data.model.document.Document
import io.valretec.core.data.model.document.DocumentState
import io.valretec.core.data.remote.body.DocumentBody
import io.valretec.core.data.remote.response.RequestUploadResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class UploadManagerImpl (
	private val documentRepository: DocumentRepository,
	private val uploadRepository: DocumentUploadSource,
	private val dataUploadManager: DataUploadManager,
	private val uploadWorkerManager: UploadWorkerManager
) : UploadManager {

	/**
	 * Holds every request subscription. Once destroy has disposed it, RxJava disposes anything
	 * added later at once, so requests made after destroy never deliver their callbacks.
	 */
	private val disposables = CompositeDisposable()

	override fun syncDataUpload(action: () -> Unit) {
		val listIdUploadDoc = mutableListOf<Document>()
		dataUploadManager.listDataUpload().forEach { document ->

			if (document.documentState == DocumentState.UPLOADING) {
				AppLog.log("UPLOAD_DOCS: onResume: state item " + document.documentState)
				// Blocks the calling thread until WorkManager returns the work tagged with the
				// file name. If no work is found, the document is skipped and stays UPLOADING.
				val listBiWorkInfos = uploadWorkerManager.getWorkInfosByTag(document.fileOriginalName).get()
				if(listBiWorkInfos.isNullOrEmpty())
					return@forEach
				// IDE means no work info has yet shown the upload as running or done. Each work
				// info may overwrite it, so the value left after the loop decides the outcome.
				var state = DocumentState.IDE
				listBiWorkInfos.forEach { workInfo ->
					AppLog.log("UPLOAD_DOCS: onResume: state " + workInfo.state)
					when (workInfo.state) {
						WorkInfo.State.SUCCEEDED -> {
							state = DocumentState.COMPLETE
							document.apply { documentState = state }
							AppLog.log("UPLOAD_DOCS: onResume: state 2 " + workInfo.state)
							listIdUploadDoc.add(document)
						}
						WorkInfo.State.RUNNING -> {
							state = DocumentState.UPLOADING
						}
						else -> {
							// Other states: check the progress reported in the work's output
							val asMap = workInfo.outputData.keyValueMap
							if (asMap.isNullOrEmpty())
								return@forEach
							val asString = workInfo.outputData.getString("UPLOAD_DOCS_UPLOADING")
							// Both the progress idDocument and its key must match. For example,
							// the same id with key UPLOAD_DOCS_COMPLETE sets COMPLETE, while any
							// other key leaves the state unchanged. An empty output map skips only
							// this work info.
							val fromJson = JsonSerializer()
									.fromJson(DocumentsProgress::class.java, asString) as DocumentsProgress
							val idDocument = fromJson.idDocument
							if (idDocument == document.idDocument && fromJson.key == "UPLOAD_DOCS_COMPLETE") {
								state = DocumentState.COMPLETE
								document.apply { documentState = state }
								listIdUploadDoc.add(document)
								return@forEach
							}
						}
					}
				}
				// No finished or running work left for this document
				if(!(state == DocumentState.COMPLETE || state == DocumentState.UPLOADING)) {
					// Example: a single FAILED work info with empty output leaves the state at
					// IDE, so the document becomes BLOCK and its upload is cancelled by file name.
					document.apply { documentState = DocumentState.BLOCK }
					uploadWorkerManager.cancelUpload(document.fileOriginalName)
				}
			}
		}

		// Finished documents are removed after the scan rather than during it, and action runs
		// only if at least one finished.
		if(listIdUploadDoc.isNotEmpty()) {
			dataUploadManager.listDataUpload().removeAll(listIdUploadDoc)
			action.invoke()
		}
	}

	override fun destroy() {
		disposables.dispose()
	}

	override fun reqDeleteDocs(idDocuments: String, onSuccess: (Boolean) -> Unit, onError: (Throwable) -> Unit) {
		uploadRepository
			.deleteDocs(idDocuments)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeBy(
				onError = {
					onError.invoke(it)
				},
				onSuccess = {
					onSuccess.invoke(it.success)
				}
			)
			.addTo(disposables)
	}

	override fun reqUploadDocsRequest(
		body: DocumentRequestBody,
		success: (RequestUploadResponse) -> Unit,
		error: (Throwable) -> Unit
	) {
		uploadRepository
			.reqUploadDocsRequest(body)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeBy(
				onError = {
					error.invoke(it)
				},
				onSuccess = {
					success.invoke(it)
				}
			)
			.addTo(disposables)
	}

	override fun reqRetryGetURLUpLoad(
		body: DocumentBody,
		success: (RequestUploadResponse) -> Unit,
		error: (Throwable) -> Unit
	) {
		uploadRepository
			.requestUploadUrl(body)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeBy(
				onError = {
					error.invoke(it)
				},
				onSuccess = {
					success.invoke(it)
				}
			)
			.addTo(disposables)
	}

	/**
	 * Every item is registered for tracking, but a WAITING item is not yet handed to the
	 * background worker.
	 */
	override fun uploadDocuments(url: String, item: Document, action: (() -> Unit)?) {
		dataUploadManager.add(item)
		if (item.documentState == DocumentState.WAITING)
			return

		uploadWorkerManager.uploadDocuments(url, item, action)
	}

	override fun clear() {
		dataUploadManager.clear()
	}

	private fun uploadWaitingDocument(
		it: DocumentBody,
		onSuccess: ((Document) -> Unit)? = null,
		onError: ((Error) -> Unit)? = null
	) {
		// A null response calls neither callback and leaves the waiting entry stored.
		documentRepository.requestUploadUrl(it, { response ->
			if (response == null) {
				return@requestUploadUrl
			}

			// The document takes the server id and pre-signed URL, with state IDE and status
			// Waiting. The waiting entry is removed on failure as well as on success.
			with(it.toDocument()) {
				idDocument = response.idDocument
				documentState = DocumentState.IDE
				urlTimerUpload = response.preSignedUrl
				status = "Waiting"
				documentRepository.removeWaitingDocument(it.fileOriginalName)
				onSuccess?.invoke(this)
			}
		}, { error ->
			documentRepository.removeWaitingDocument(it.fileOriginalName)
			onError?.invoke(error)
		})
	}

	override fun uploadWaitingDocuments(
		url: String,
		onUpload: ((Document) -> Unit)?,
		onUploadError: ((Error) -> Unit)?
	) {
		// Each waiting body gets its own URL request. Each success is queued for background upload
		// with the given url as host and then reported through onUpload.
		documentRepository.getWaitingDocuments(
			onSuccess = { bodies ->
				bodies.forEach {
					AppLog.info("uploadWaitingDocuments: getWaitingDocuments")
					uploadWaitingDocument(it, { doc ->
						uploadWorkerManager.uploadDocuments(url, doc)
						onUpload?.invoke(doc)
					}, onUploadError)
				}
			}, onError = onUploadError)
	}

}
