/*
 * Builds the app's shared objects by hand: the local database, an IO coroutine dispatcher, the
 * authenticated HTTP client and the upload API. Every provider except the database one passes its
 * object to ThrowableUtils.register before returning it. The providers do not call each other, so
 * callers must supply the cache, interceptors, retrofit helper and upload URL.
 */
package app.di

import android.app.Application
import app.callbacks.ThrowableUtils
import app.modules.DatabaseModule
import app.modules.NetworkModule
import io.tortavio.update_doc.api.UploadFileApi
import io.tortavio.update_doc.api.UploadRetrofit
import io.valretec.core.data.local.AppDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import net.brimeza.AuthInterceptor
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import q4.n_2
import java.util.concurrent.TimeUnit

object AppModule {

    @JvmStatic
    fun provideDatabase(
        databaseModule: DatabaseModule,
        application: Application
    ): AppDatabase {
        val builder = n_2.a(
            application,
            AppDatabase::class.java,
            "ValreTec_Database"
        )
        // Migrations are passed in version order: 1_2, then 2_3, then 3_4.
        builder.a(AppDatabase.MIGRATION_1_2)
        builder.a(AppDatabase.MIGRATION_2_3)
        builder.a(AppDatabase.MIGRATION_3_4)
        return builder.b()
    }

    @JvmStatic
    fun provideEventLogger(
        throwableUtils: ThrowableUtils,
    ): CoroutineDispatcher {
        // Hands back Dispatchers.IO itself, so every caller shares that one dispatcher.
        val d = Dispatchers.IO
        ThrowableUtils.register(d)
        return d
    }

    @JvmStatic
    fun provideHttpClient(
        networkModule: NetworkModule,
        cache: Cache,
        authInterceptor: AuthInterceptor,
        loggingInterceptor: Interceptor
    ): OkHttpClient {
        // Connect, read and write each time out after one minute; authInterceptor is added before
        // loggingInterceptor, so the logger sees requests after the auth interceptor has handled
        // them.
        return OkHttpClient.Builder()
            .cache(cache)
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(authInterceptor)
            .addInterceptor(loggingInterceptor)
            .build().also {
                ThrowableUtils.register(it)
            }
    }

    @JvmStatic
    fun provideUploadApi(
        networkModule: NetworkModule,
        application: Application,
        uploadRetrofit: UploadRetrofit,
        urlUpload: String
    ): UploadFileApi {
        // 10 MiB HTTP cache for uploads
        val cache = Cache(java.io.File(application.cacheDir, "http_upload_api"), 10L * 1024L * 1024L)
        // The cache size works out to 10 × 1024 × 1024 = 10,485,760 bytes in its own folder under application.cacheDir.
        return uploadRetrofit.createService(cache, urlUpload).also {
            ThrowableUtils.register(it)
        }
    }

}
