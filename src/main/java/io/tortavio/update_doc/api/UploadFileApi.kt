package io.tortavio.update_doc.api

import io.reactivex.rxjava3.core.Completable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * Puts a document's file to the upload URL the server handed out (relative to the upload host).
 */
interface UploadFileApi {
    @PUT
    fun uploadFile(@Url url: String, @Body body: RequestBody): Completable
}
