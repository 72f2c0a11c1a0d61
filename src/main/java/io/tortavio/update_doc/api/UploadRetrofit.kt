/*
 * Assembles the Retrofit service for uploads from an OkHttp client with a caller-supplied cache,
 * one interceptor and long timeouts, plus a Gson converter and an RxJava 3 call adapter.
 * createService is the entry point: it builds Gson and the client, then hands both to retrofit
 * together with the base URL.
 */
package io.tortavio.update_doc.api

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import mc.c_2
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class UploadRetrofit {

    private fun buildLoggingInterceptor(): Interceptor {
        val builder = c_2.a_2()
        builder.f = HttpLoggingInterceptor.Level.BASIC
        builder.c = 4
        return c_2(builder)
    }

    private fun provideOkHttpClient(cache: Cache): OkHttpClient {
        return OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor(buildLoggingInterceptor())
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build()
    }

    fun createService(cache: Cache, url: String): UploadFileApi {
        val gson = GsonBuilder()
        // Kotlin fields without a SerializedName tag map to snake-case JSON names, so idDocument
        // would become id_document.
        gson.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        val okHttpClient = provideOkHttpClient(cache)
        return retrofit(gson.create(), okHttpClient, url).create(UploadFileApi::class.java)
    }

    fun retrofit(gson: Gson, okHttpClient: OkHttpClient, mBaseUrl: String): Retrofit {
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
        retrofitBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        // Retrofit rejects a base URL whose path does not end in a slash.
        retrofitBuilder.baseUrl(mBaseUrl)
        retrofitBuilder.client(okHttpClient)
        return retrofitBuilder.build()
    }
}
