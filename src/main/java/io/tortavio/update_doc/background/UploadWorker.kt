/*
 * Runs one document upload as a background work request. createWork reads the host, file name and
 * serialized document from the input data, and builds the upload API once. It then streams the
 * file from the app's DriverDocs folder, reporting percentages as work progress. The upload
 * subscription is kept in disposables so onStopped can cancel it, and the returned Single succeeds
 * only after the upload completes.
 */
package io.tortavio.update_doc.background

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import androidx.work.workDataOf
import com.google.gson.Gson
import io.tortavio.update_doc.api.UploadFileApi
import io.tortavio.update_doc.api.UploadRetrofit
import io.tortavio.update_doc.api.createMultipartBody
import io.tortavio.update_doc.data.model.DocumentsProgress
import io.valretec.core.data.model.document.Document
import io.valretec.core.data.model.document.DocumentState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.logging.AppLog
import okhttp3.Cache
import java.io.File

class UploadWorker(private val context: Context, workerParameters: WorkerParameters) :
    RxWorker(context, workerParameters) {

    val disposables = CompositeDisposable()

    var documentState = DocumentState.IDE

    private val uploadRetrofit = UploadRetrofit()

    private var document: Document? = null
    var logPrefix = "UPLOAD_DOCS"
    private var urlHost: String? = ""

    private var fileName: String = ""

    private companion object {
        /**
         * Shared by every worker in the process: the first call fixes the directory and size, and
         * later calls return the same Cache.
         */
        private var cache: Cache? = null

        @Synchronized
        fun sharedCache(dir: File, size: Long): Cache = cache ?: Cache(dir, size).also { cache = it }
    }

    override fun onStopped() {
        super.onStopped()
        disposables.dispose()
    }

    private var uploadFileApi: UploadFileApi? = null

    override fun createWork(): Single<Result> {
        urlHost = inputData.getString("URL_HOST_UPDATE")
        fileName = inputData.getString("NAME_FILE_UPLOAD") ?: ""
        if (uploadFileApi == null && urlHost != null) {
            with(context) {
                // 10 * 1024 * 1024 = 10,485,760 bytes of HTTP cache in its own folder under the app cache directory.
                val cacheSize = (10 * 1024 * 1024).toLong()
                val cache = sharedCache(File(cacheDir, "http_upload_worker"), cacheSize)
                uploadFileApi = uploadRetrofit.createService(cache, urlHost!!)
            }
        }
        document = Gson().fromJson(inputData.getString("UPLOAD_DOCS_DATA"), Document::class.java)
        logPrefix = document!!.idDocument.toString() + " = UPLOAD_DOCS: "
        val filePath = "${context.filesDir}/DriverDocs/$fileName"
        // Strips the host so the path is resolved against the service's base URL; a urlTimerUpload
        // made of the host followed by docs/7 becomes docs/7.
        val uri = document!!.urlTimerUpload.replace(urlHost!!, "")
        document!!.documentState = DocumentState.UPLOADING
        AppLog.log("$logPrefix: Upload File Documents PATH $filePath: URI $uri")
        updateProgress(0, "UPLOAD_DOCS_UPLOADING")

        val api = uploadFileApi!!
        // The emitter receives percentages from the counting body, completes when the upload call
        // succeeds and errors with the call's failure.
        return Observable.create<Int> { emitter ->
            disposables.add(
                api.uploadFile(uri, createMultipartBody(filePath, emitter))
                    .subscribe({ emitter.onComplete() }, { emitter.onError(it) })
            )
        }
            .doOnEach(object : Observer<Int> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(progress: Int) {
                    updateProgress(progress, "UPLOAD_DOCS_PROGRESS")
                }

                override fun onError(e: Throwable) {
                    AppLog.log("$logPrefix: Upload File Documents error PATH $filePath: ${e.message}")
                }

                override fun onComplete() {
                    AppLog.log("$logPrefix: Upload File Documents completed PATH $filePath")
                }
            })
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                updateProgress(100, "UPLOAD_DOCS_UPLOADING")
                Result.success()
            }
    }

    /**
     * Every update goes under the same data key, and the key argument is stored inside the JSON to
     * tell UPLOAD_DOCS_UPLOADING updates at start and end from UPLOAD_DOCS_PROGRESS ones. The
     * document must already be parsed and have a non-null id.
     */
    fun updateProgress(progress: Int, key: String) {
        setProgressAsync(
            workDataOf("UPLOAD_DOCS_UPLOADING" to Gson().toJson(DocumentsProgress(key, document!!.idDocument!!, progress)))
        )
    }
}
