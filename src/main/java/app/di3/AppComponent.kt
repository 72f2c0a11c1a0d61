/*
 * Builds the app's object graph by hand. Each provider field is created from this component and an
 * integer, and each integer matches a case in SwitchingProvider.get. That case constructs the
 * object by reading the other providers it depends on. A request therefore walks a chain. For
 * example, the remote API (case 1) reads the Retrofit provider (case 2), which reads the HTTP
 * client (case 3) and the converter (case 7). The client in turn reads the cache (4), the AWS
 * client (5) and the logging interceptor (6). The AppGraph properties are thin getters over these
 * providers, and the constructor values are the modules and Application that the cases pass
 * through.
 */
package app.di3

import dagger.internal.Preconditions

import app.input.CoroutineHelper

import android.app.Application

import androidx.camera.core.impl.i_2
import androidx.lifecycle.LiveData

import com.amazonaws.mobile.client.AWSMobileClient

import com.google.gson.GsonBuilder as j_2

import dagger.hilt.internal.GeneratedComponent

import dagger.internal.Provider

import io.tortavio.update_doc.DataUploadManager
import io.tortavio.update_doc.DataUploadManagerImpl
import io.tortavio.update_doc.UploadManager
import io.tortavio.update_doc.UploadWorkerManager
import io.tortavio.update_doc.UploadWorkerManagerImpl
import io.tortavio.update_doc.api.UploadApi
import io.tortavio.update_doc.api.UploadFileApi
import io.tortavio.update_doc.api.UploadRetrofit
import io.valretec.core.data.local.AppDatabase
import io.valretec.core.data.remote.error.ApiErrorNavigator
import io.valretec.core.data.remote.error.ApiErrorNavigatorImpl
import io.valretec.core.data.remote.error.ErrorParser
import io.valretec.core.data.remote.error.IErrorParser
import io.valretec.testapp.MVVMApplication

import java.io.File

import app.documents.DocumentRepositoryImpl
import app.documents.DocumentRepositoryImpl2
import app.documents.DocumentTypesRepository
import app.documents.DocumentRepository
import app.documents.DocumentRepository2
import app.documents.DocumentTypesFetcher

import document.upload.DocumentUploadSource
import document.upload.DocumentUploadRepository

import app.api.DocumentService

import app.remote.ValreTecService

import app.settings.DriverSession

import app.listener.ActivityCreatedListener

import app.navigation.NavigationHandler

import app.di.AppModule

import app.modules.DatabaseModule
import app.modules.NetworkModule
import app.modules.RetrofitFactory

import app.verification.DataUploadModule

import net.brimeza.AuthInterceptor

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import vk.b0_2

/**
 * uploadModule is the NetworkModule passed to the Retrofit, HTTP client, Gson, upload manager and
 * upload API cases; databaseModule goes only to the database case, and application feeds every
 * case that needs a Context or directory.
 */
public class AppComponent(
    public val module: CoroutineHelper,
    public val databaseModule: DatabaseModule,
    public val uploadModule: NetworkModule,
    public val application: Application,
) : AppGraph, GeneratedComponent {
    /**
     * Field ids are not in declaration order; the number passed here, not the field's position,
     * decides which SwitchingProvider case builds the value, so a new field needs an unused id and
     * a matching case.
     */
    public val documentsDirProvider: Provider<File> = i_2.a(this, 16)

    public val dataUploadManagerProvider: Provider<DataUploadManager> =
        i_2.a(this, 23)

    public val workDataManagerProvider: Provider<UploadWorkerManager> =
        i_2.a(this, 24)

    public val configValueProvider: Provider<String> = i_2.a(this, 25)

    public val loggedInStateProvider: Provider<LiveData<Boolean>> = i_2.a(this, 26)

    public val httpCacheProvider: Provider<Cache> = i_2.a(this, 4)

    public val awsMobileClientProvider: Provider<AWSMobileClient> = i_2.a(this, 5)

    public val interceptorProvider: Provider<Interceptor> = i_2.a(this, 6)

    public val okHttpClientProvider: Provider<OkHttpClient> = i_2.a(this, 3)

    public val converterFactoryProvider: Provider<j_2> = i_2.a(this, 7)

    public val retrofitProvider: Provider<b0_2> = i_2.a(this, 2)

    public val remoteApiProvider: Provider<ValreTecService> = i_2.a(this, 1)

    public val globalNavigatorProvider: Provider<ActivityCreatedListener> =
        i_2.a(this, 10)

    public val apiErrorNavigatorProvider: Provider<ApiErrorNavigator> =
        i_2.a(this, 9)

    public val errorParserProvider: Provider<IErrorParser> = i_2.a(this, 8)

    public val errorRepositoryProvider: Provider<DocumentRepositoryImpl> =
        i_2.a(this, 0)

    public val document0Provider: Provider<DocumentTypesRepository> = i_2.a(this, 11)

    public val documentsProvider: Provider<DocumentService> = i_2.a(this, 12)

    public val appDatabaseProvider: Provider<AppDatabase> = i_2.a(this, 13)

    public val userRepositoryProvider: Provider<DocumentRepositoryImpl2> =
        i_2.a(this, 14)

    public val sessionStoreProvider: Provider<DriverSession> = i_2.a(this, 15)

    public val uploadRepositoryProvider: Provider<DocumentUploadSource> =
        i_2.a(this, 18)

    public val uploadApiProvider: Provider<UploadApi> = i_2.a(this, 19)

    public val uploadRetrofitProvider: Provider<UploadRetrofit> = i_2.a(this, 21)

    public val unencryptedStringProvider: Provider<String> = i_2.a(this, 22)

    public val uploadFileApiProvider: Provider<UploadFileApi> = i_2.a(this, 20)

    public val uploadManagerProvider: Provider<UploadManager> = i_2.a(this, 17)

    /**
     * Each getter calls get() on its provider at every read, so whether callers share one instance
     * depends on that provider, not on this property.
     */
    override val configValue: String
        get() = configValueProvider.get()

    public override val documentsDir: File
        get() = documentsDirProvider.get()

    public override val globalNavigator: ActivityCreatedListener
        get() = globalNavigatorProvider.get()

    public override val uploadManager: UploadManager
        get() = uploadManagerProvider.get()

    /**
     * Exposes the repository built under id 11 through the DocumentTypesFetcher type.
     */
    public override val documentRepository: DocumentTypesFetcher
        get() = document0Provider.get()

    /**
     * errorRepository returns the DocumentRepositoryImpl from id 0, which is built from the remote
     * API (id 1) and the error parser (id 8).
     */
    public override val errorRepository: DocumentRepository
        get() = errorRepositoryProvider.get()

    public override val sessionStore: DriverSession
        get() = sessionStoreProvider.get()

    public override val userRepository: DocumentRepository2
        get() = userRepositoryProvider.get()

    public override val errorParser: IErrorParser
        get() = errorParserProvider.get()

    /**
     * loggedInState carries no override, so it is reachable only through AppComponent itself, not
     * through AppGraph.
     */
    public val loggedInState: LiveData<Boolean>
        get() = loggedInStateProvider.get()

    /** Creates the dependency registered under [id] from the component's providers and modules. */
    public class SwitchingProvider<T>(
        public val component: AppComponent,
        public val id: Int,
    ) : Provider<T> {
        // Each branch casts to T unchecked; because of erasure, a wrong id-to-type pairing is not
        // caught here but fails with ClassCastException where the caller uses the value.
        @Suppress("UNCHECKED_CAST")
        public override fun get(): T {
            // Ids without a case fall to the else branch, which throws AssertionError carrying the
            // id.
            when (id) {
                0 -> return DocumentRepositoryImpl(
                    component.remoteApiProvider.get(),
                    component.errorParserProvider.get(),
                ) as T
                // The ValreTecService comes from the Retrofit provider (id 2); id 19 uses that
                // same provider for UploadApi.
                1 -> return component.retrofitProvider.get().b(ValreTecService::class.java) as T
                // Retrofit is assembled by RetrofitFactory from the network module, the HTTP
                // client of id 3 and the Gson that id 7 obtains from DataUploadModule.
                2 -> return RetrofitFactory.create(
                    component.uploadModule,
                    component.okHttpClientProvider.get(),
                    component.converterFactoryProvider.get(),
                ) as T
                // A new AuthInterceptor wrapping the AWS client (id 5) is made each time this case
                // runs; it is passed alongside the cache (id 4) and the interceptor of id 6.
                3 -> return AppModule.provideHttpClient(
                    component.uploadModule,
                    component.httpCacheProvider.get(),
                    AuthInterceptor(component.awsMobileClientProvider.get()),
                    component.interceptorProvider.get(),
                ) as T
                4 -> {
                    val cacheDir = File(component.application.cacheDir!!, "http")
                    // The HTTP cache lives in an http folder under the app cache directory and is
                    // capped at 33554432 bytes, that is 32 × 1024 × 1024 = 32 MiB; the !! above
                    // throws if cacheDir is null.
                    return Cache(cacheDir, 33554432L) as T
                }
                // getInstance returns the AWS SDK's shared client, so every id-5 request yields
                // the same object.
                5 -> return AWSMobileClient.getInstance() as T
                6 -> {
                    // The logging level is fixed to NONE here, with no branch on build type.
                    val level = HttpLoggingInterceptor.Level.NONE
                    val builder = mc.c_2.a_2()
                    builder.f = level
                    builder.c = 4
                    builder.d = "Network"
                    builder.e = "Network"
                    return mc.c_2(builder) as T
                }
                7 -> return DataUploadModule.provideGson(component.uploadModule) as T
                // Error handling chains three ids: the parser (8) takes the Application and the
                // navigator from id 9, which wraps the NavigationHandler from id 10, also exposed
                // as globalNavigator.
                8 -> return ErrorParser(component.application, component.apiErrorNavigatorProvider.get()) as T
                9 -> return ApiErrorNavigatorImpl(component.globalNavigatorProvider.get()) as T
                10 -> return NavigationHandler() as T
                // Ids 11 and 14 receive the same three dependencies: the remote API (1), the
                // documents provider (12) and the error parser (8).
                11 -> return DocumentTypesRepository(
                    component.remoteApiProvider.get(),
                    component.documentsProvider.get(),
                    component.errorParserProvider.get(),
                ) as T
                // Opens the database through id 13 and returns its document-body DAO; the
                // precondition fails fast with NullPointerException if the DAO is null.
                12 -> {
                    val appDatabase = component.appDatabaseProvider.get()
                    val dao = appDatabase.getDocumentBodyDao()
                    Preconditions.checkNotNullFromProvides(dao)
                    return dao as T
                }
                // The database is built from databaseModule and the Application.
                13 -> return AppModule.provideDatabase(component.databaseModule, component.application) as T
                14 -> return DocumentRepositoryImpl2(
                    component.remoteApiProvider.get(),
                    component.documentsProvider.get(),
                    component.errorParserProvider.get(),
                ) as T
                // DriverSession is given only the Application.
                15 -> return DriverSession(component.application) as T
                // The documents folder sits under filesDir and is created only when missing; mkdir
                // makes just this one level, whose parent filesDir already exists.
                16 -> return File(component.application.filesDir, "documents").apply {
                    if (!exists()) {
                        mkdir()
                    }
                } as T
                // The upload manager is assembled from the repository of id 14, the upload source
                // of id 18 and the managers of ids 23 and 24, so requesting it builds all four
                // first.
                17 -> return DataUploadModule.provideUploadManager(
                    component.uploadModule,
                    component.userRepositoryProvider.get(),
                    component.uploadRepositoryProvider.get(),
                    component.dataUploadManagerProvider.get(),
                    component.workDataManagerProvider.get(),
                ) as T
                // The upload source combines UploadApi (id 19) with the file API of id 20.
                18 -> return DocumentUploadRepository(
                    component.uploadApiProvider.get(),
                    component.uploadFileApiProvider.get(),
                ) as T
                19 -> return component.retrofitProvider.get().b(UploadApi::class.java) as T
                // Id 20 combines the network module, the Application, the UploadRetrofit of id 21
                // and the string of id 22.
                20 -> return AppModule.provideUploadApi(
                    component.uploadModule,
                    component.application,
                    component.uploadRetrofitProvider.get(),
                    component.unencryptedStringProvider.get(),
                ) as T
                21 -> return UploadRetrofit() as T
                // This upload host setting is passed to provideUploadFileApi under ID 20.
                22 -> return io.valretec.prodapp.ServerConfig.uploadUrl as T
                23 -> return DataUploadManagerImpl() as T
                // The worker manager takes the Application's base context rather than the
                // Application itself.
                24 -> return UploadWorkerManagerImpl(component.application.baseContext) as T
                // configValue comes from this fixed literal, the same text on every call; nothing
                // at runtime alters it.
                25 -> return "533c5007505704060055045439585a4d00115b125144565601184414585c5140126b55550c04020f57040701" as T
                // Reads the static flagLiveData from MVVMApplication at request time; if it is
                // null then, the precondition throws NullPointerException.
                26 -> {
                    val flagLiveData = MVVMApplication.flagLiveData
                    Preconditions.checkNotNullFromProvides(flagLiveData)
                    return flagLiveData as T
                }
                else -> throw AssertionError(id)
            }
        }
    }
}
