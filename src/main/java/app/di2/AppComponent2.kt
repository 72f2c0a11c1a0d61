package app.di2

import app.callbacks.ThrowableUtils
import app.di.AppModule
import app.documents.DocumentRepositoryImpl
import app.documents.DocumentRepositoryImpl2
import app.documents.DocumentTypesRepository
import app.flags.FlagChecker
import app.input.CoroutineHelper
import app.modules.DatabaseModule
import app.modules.NetworkModule
import app.viewmodel3.ContextComponents
import collections.FlagSet
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import helpers.HelperModule
import io.tortavio.update_doc.DataUploadManager
import io.tortavio.update_doc.UploadManager
import io.tortavio.update_doc.UploadWorkerManager
import io.valretec.core.data.remote.error.IErrorParser
import java.io.File
import modules.ComponentCallbackModule
import modules.SpeedWarningModule
import remote.source.LoadRemoteDataSource
import settings.ForceUpdateModule
import settings.SettingsStore
import app.settings.SettingsManager

/**
 * The application (singleton) component. BaseApplication builds one, with the app-wide modules,
 * and the retained, activity, fragment and view-model components are built from it. The long-lived
 * objects it shares (API, database, uploads, error parser) come from the graph in app.di3, which it
 * builds once and which is also the scanner's parent component.
 */
class AppComponent2(
    @JvmField val module: CoroutineHelper,
    @JvmField val contextHolder: ae.a_2,
    @JvmField val helperModule: HelperModule,
    @JvmField val componentCallbackModule: ComponentCallbackModule,
    @JvmField val config: ThrowableUtils,
    @JvmField val speedWarningModule: SpeedWarningModule,
    @JvmField val forceUpdateModule: ForceUpdateModule,
    @JvmField val settingsStore: SettingsStore,
) : ServiceComponentBase(), ContextComponents.FactoryEntryPoint, FlagChecker.FlagProvider,
    dagger.hilt.internal.GeneratedComponent {

    /** The shared singleton graph, built around the application. */
    @JvmField
    val appGraph: app.di3.AppComponent = app.di3.AppComponent(
        module,
        DatabaseModule(),
        NetworkModule(),
        ae.b_2.a(contextHolder),
    )

    @JvmField
    val errorParserProvider: Provider<IErrorParser> = appGraph.errorParserProvider

    @JvmField
    val uploadManagerProvider: Provider<UploadManager> = appGraph.uploadManagerProvider

    @JvmField
    val dataUploadManagerProvider: Provider<DataUploadManager> = appGraph.dataUploadManagerProvider

    /** The stored documents and their uploads. */
    @JvmField
    val documentStoreProvider: Provider<DocumentRepositoryImpl2> = appGraph.userRepositoryProvider

    /** Looks documents up on the server. */
    @JvmField
    val documentLookupProvider: Provider<DocumentRepositoryImpl> = appGraph.errorRepositoryProvider

    /** The document types the driver can send. */
    @JvmField
    val appStateProvider: Provider<DocumentTypesRepository> = appGraph.document0Provider

    /** The two collaborators of the current-documents list adapter. */
    @JvmField
    val documentsDependencyProvider: Provider<UploadWorkerManager> = appGraph.workDataManagerProvider

    @JvmField
    val documentsHelperProvider: Provider<DataUploadManager> = appGraph.dataUploadManagerProvider

    /** The data source for the driver's loads; one instance, so the loads and their incomplete count share it. */
    @JvmField
    val loadDataSourceProvider: Provider<LoadRemoteDataSource> = DoubleCheck.provider(object : Provider<LoadRemoteDataSource> {
        override fun get(): LoadRemoteDataSource =
            LoadRemoteDataSource(createApiService(this@AppComponent2), AppModule.provideEventLogger(config))
    })

    /** The driver's settings; one instance for the whole app. */
    @JvmField
    val sessionSourceProvider: Provider<SettingsManager> = DoubleCheck.provider(object : Provider<SettingsManager> {
        override fun get(): SettingsManager = SettingsManager(contextHolder.a)
    })

    /** The application's cache directory. */
    fun getCacheDirectory(): File = contextHolder.a.cacheDir

    /** The application has no injected members, so there is nothing to inject. */
    override fun inject() {
    }

    override fun componentProvider(): ComponentHolder = ComponentHolder(this)

    /** Nothing binds @DisableFragmentGetContextFix: an empty set. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    override fun getFlags(): FlagSet = FlagSet(*getDisableFragmentGetContextFix().toBooleanArray())

    companion object {

        /** A service of the app's REST API, created by the shared Retrofit instance. */
        inline fun <reified T> createApiService(component: AppComponent2): T =
            component.appGraph.retrofitProvider.get().b(T::class.java)
    }
}
