/*
 * Serves document data to the domain layer: details, downloaded files, and the documents of a load
 * or a stop. Each remote request is wrapped in a fetcher or continuation object, passed with the
 * remote source's dispatcher to CoroutineLauncher.withDispatcher, and the result is mapped to
 * domain models. Every method except the file download converts paging exceptions through
 * ThrowableUtils.
 */
package app.data.repository

import app.callbacks.ThrowableUtils
import app.document.Details
import app.document.Document2
import app.domain.repository.DocumentRepository
import app.data.store.DocumentFileSaver
import app.storage.DocumentFileStore
import app.paging.PagingException
import app.util.CoroutineLauncher
import io.valretec.core.data.model.document.asModel
import io.valretec.core.data.model.document.asModels
import io.valretec.core.data.model.document.asSheetDocument
import java.io.File
import remote.source.DocumentDetailsFetcher
import remote.source.DocumentFileDownloader
import remote.source.DocumentRemoteDataSource
import remote.source.GetLoadDocumentsContinuation
import remote.source.GetStopDocumentsContinuation

class DocumentRepositoryImpl(
	private val fileStore: DocumentFileStore,
	private val documentDataSource: DocumentRemoteDataSource
): DocumentRepository {
	override suspend fun getDocumentDetails(
		documentId: Int
	): Details {
		return try {
			val fetcher = DocumentDetailsFetcher(
				documentDataSource, documentId)
			CoroutineLauncher.withDispatcher(documentDataSource.dispatcher, fetcher)
				.asModel()
		} catch (e: PagingException) {
			throw ThrowableUtils.toThrowable(e)
		}
	}

	/**
	 * Runs two steps in order. The downloader's bytes, obtained under the remote source's
	 * dispatcher, are handed to DocumentFileSaver under the file store's dispatcher, whose File is
	 * returned. No exception conversion happens here.
	 */
	override suspend fun getDocumentFile(url: String): File {
		val bytes = CoroutineLauncher
			.withDispatcher(documentDataSource.dispatcher,
				DocumentFileDownloader(url))
		return CoroutineLauncher.withDispatcher(fileStore.dispatcher,
			DocumentFileSaver(fileStore, bytes))
	}

	override suspend fun loadDocuments(loadId: Int): List<Document2> {
		try {
			val loadResponseData = CoroutineLauncher.withDispatcher(documentDataSource.dispatcher,
				GetLoadDocumentsContinuation(documentDataSource, loadId))
			// The mapped documents are copied into a mutable list so the sheet document can be
			// appended.
			val models = loadResponseData.documents.asModels().toMutableList()
			val sheet = loadResponseData.sheet
			// The sheet is added last, and only if it is present and asSheetDocument yields
			// non-null. For example, three documents plus a convertible sheet give four items with
			// the sheet at the end.
			if (sheet != null) {
				val sheetDocument = sheet.asSheetDocument()
				if (sheetDocument != null) {
					models.add(sheetDocument)
				}
			}
			return models
		} catch (e: PagingException) {
			throw ThrowableUtils.toThrowable(e)
		}
	}

	override suspend fun getStopDocuments(stopId: Int): List<Document2> {
		return try {
			val fetcher = GetStopDocumentsContinuation(documentDataSource, stopId)
			CoroutineLauncher.withDispatcher(documentDataSource.dispatcher, fetcher).asModels()
		} catch (e: PagingException) {
			throw ThrowableUtils.toThrowable(e)
		}
	}

}
