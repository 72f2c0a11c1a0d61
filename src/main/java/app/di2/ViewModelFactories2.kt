/*
 * Builds each screen's view model on demand from a singleton component and a saved-state handle.
 * Nineteen SwitchingProvider fields, each tagged with a numeric id, are registered in
 * getViewModelMap under the view model's fully qualified class name. When a provider is asked for
 * an instance, its get branches on that id and assembles the view model's use cases and
 * repositories. The provide helpers build a new repository and data source and call
 * createApiService again on every call. So nothing beneath the singleton's own providers is shared
 * between view models, or even between two arguments of the same view model.
 */
package app.di2

import androidx.camera.core.impl.h1_2
import androidx.lifecycle.SavedStateHandle
import app.data.repository.ConfigsRepositoryImpl
import app.data.repository.DeviceRepositoryImpl
import app.data.repository.DocumentRepositoryImpl
import app.data.repository.DriverRepositoryImpl
import app.data.repository.LoadRepositoryImpl
import app.data.repository.RouteRepositoryImpl
import app.data.repository.StopRepositoryImpl
import app.di.AppModule
import app.di.CoroutinesModule
import app.dispatch.DatabaseWrapper
import app.document.filter.DocumentFileHolder
import app.document.filter.DocumentRepository
import app.document.filter.ResultDocumentFilter
import app.document.filter.TypedDocumentFilter
import app.network.ProceedInterceptor
import app.repository.LocalRepository
import app.repository.RemoteRepository
import app.repository.StatusQuery
import app.storage.DocumentFileStore
import app.usecase.AccountUseCase
import app.usecase.CreateAccountUseCase
import app.usecase.CreateSessionUseCase
import app.usecase.ScorecardUseCase
import app.usecase.StatusUseCase
import app.usecase.UpdateLocationUseCase
import app.usecase.route.RouteUseCase
import app.usecase.stop.StopDetailsUseCase
import app.usecase.stop.StopQueryUseCase
import app.usecase.stop.StopStatusUseCase
import app.usecase.stop.StopUpdateUseCase
import com.amazonaws.mobile.client.AWSMobileClient
import com.google.android.gms.internal.measurement.y0_2
import dagger.internal.Provider
import okhttp3.logging.HttpLoggingInterceptor as NetworkInterceptor
import io.valretec.authentication.ui.createanaccount.CreateAnAccountViewModel
import io.valretec.authentication.ui.verification.VerificationViewModel
import io.valretec.testapp.ui.main.MainViewModel
import io.valretec.testapp.ui.main.account.AccountViewModel
import io.valretec.testapp.ui.main.documentdetails.DocumentDetailsViewModel
import io.valretec.testapp.ui.main.home.activestop.ActiveStopViewModel
import io.valretec.testapp.ui.main.home.dashboard.DashboardViewModel
import io.valretec.testapp.ui.main.home.documents.DocumentsViewModel
import io.valretec.testapp.ui.main.home.documents.current.CurrentDocumentsViewModel
import io.valretec.testapp.ui.main.home.documents.previous.PreviousDocumentsViewModel
import io.valretec.testapp.ui.main.home.myloads.MyLoadsViewModels
import io.valretec.testapp.ui.main.loaddetails.LoadDetailsViewModel
import io.valretec.testapp.ui.main.map.MapViewModel
import io.valretec.testapp.ui.main.next_stops.LordaViaViewModel
import io.valretec.testapp.ui.main.scorecard.ScorecardViewModel
import io.valretec.testapp.ui.main.search_document.SearchDocumentViewModel
import io.valretec.testapp.ui.main.stop.StopDetailsViewModel
import io.valretec.testapp.ui.speedwarning.SpeedWarningViewModel
import io.valretec.testapp.ui.splash.SplashViewModel
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import remote.api.MapsApiService
import remote.source.ConfigsRemoteDataSource
import remote.source.DeviceRemoteDataSource
import remote.source.DocumentRemoteDataSource
import remote.source.DriverRemoteDataSource
import remote.source.RemoteRouteSource
import remote.source.StopRemoteDataSource
import usecase.ConfigureUseCase
import usecase.DeviceUseCase

/**
 * One instance serves one retained scope. The same savedStateHandle is passed to every view model
 * that takes one (ids 5, 7, 11 and 17), and every provider reaches the helpers below through this
 * instance.
 */
class ViewModelFactories2(
  val singletonComponent: AppComponent2,
  componentBase: AppComponent,
  val savedStateHandle: SavedStateHandle) :
  ActivityRetainedComponentBase() {
  /**
   * The third argument is the provider id read by SwitchingProvider.get. Ids run 0 to 18 in field
   * order, and a field's id must change together with its branch in get, or the provider builds a
   * different class than its type argument names.
   */
  val accountViewModelProvider = SwitchingProvider<AccountViewModel>(singletonComponent,
      this, 0)

  val activeStopViewModelProvider =
      SwitchingProvider<ActiveStopViewModel>(singletonComponent, this, 1)

  val createAnAccountViewModelProvider =
      SwitchingProvider<CreateAnAccountViewModel>(singletonComponent, this, 2)

  val currentDocumentsViewModelProvider =
      SwitchingProvider<CurrentDocumentsViewModel>(singletonComponent, this, 3)

  val dashboardViewModelProvider =
      SwitchingProvider<DashboardViewModel>(singletonComponent, this, 4)

  val documentDetailsViewModelProvider =
      SwitchingProvider<DocumentDetailsViewModel>(singletonComponent, this, 5)

  val documentsViewModelProvider =
      SwitchingProvider<DocumentsViewModel>(singletonComponent, this, 6)

  val loadDetailsViewModelProvider =
      SwitchingProvider<LoadDetailsViewModel>(singletonComponent, this, 7)

  val mainViewModelProvider =
      SwitchingProvider<MainViewModel>(singletonComponent, this, 8)

  val mapViewModelProvider =
      SwitchingProvider<MapViewModel>(singletonComponent, this, 9)

  val myLoadsViewModelProvider =
      SwitchingProvider<MyLoadsViewModels>(singletonComponent, this, 10)

  val lordaViaViewModelProvider =
      SwitchingProvider<LordaViaViewModel>(singletonComponent, this, 11)

  val previousDocumentsViewModelProvider =
      SwitchingProvider<PreviousDocumentsViewModel>(singletonComponent, this, 12)

  val scorecardViewModelProvider =
      SwitchingProvider<ScorecardViewModel>(singletonComponent, this, 13)

  val searchDocumentViewModelProvider =
      SwitchingProvider<SearchDocumentViewModel>(singletonComponent, this, 14)

  val speedWarningViewModelProvider =
      SwitchingProvider<SpeedWarningViewModel>(singletonComponent, this, 15)

  val splashViewModelProvider =
      SwitchingProvider<SplashViewModel>(singletonComponent, this, 16)

  val stopDetailsViewModelProvider =
      SwitchingProvider<StopDetailsViewModel>(singletonComponent, this, 17)

  val verificationViewModelProvider =
      SwitchingProvider<VerificationViewModel>(singletonComponent, this, 18)

  /**
   * Each key is the fully qualified name of a view model class, paired with the provider whose id
   * builds that class. A key string must therefore change whenever its class is renamed or moved
   * to another package.
   */
  override fun getViewModelMap(): ia.h_2<String, Provider<*>> {
    // The 19 passed here and to the builder equals the number of entries added below, so adding a
    // view model means raising it in both calls.
    y0_2.f(19, "expectedSize")
    val builder = ia.d_2.a_2<String, Provider<*>>(19)
    builder.b("io.valretec.testapp.ui.main.account.AccountViewModel",
        accountViewModelProvider)
    builder.b("io.valretec.testapp.ui.main.home.activestop.ActiveStopViewModel",
        activeStopViewModelProvider)
    builder.b("io.valretec.authentication.ui.createanaccount.CreateAnAccountViewModel",
        createAnAccountViewModelProvider)
    builder.b(
        "io.valretec.testapp.ui.main.home.documents.current.CurrentDocumentsViewModel",
        currentDocumentsViewModelProvider)
    builder.b("io.valretec.testapp.ui.main.home.dashboard.DashboardViewModel",
        dashboardViewModelProvider)
    builder.b(
        "io.valretec.testapp.ui.main.documentdetails.DocumentDetailsViewModel",
        documentDetailsViewModelProvider)
    builder.b("io.valretec.testapp.ui.main.home.documents.DocumentsViewModel",
        documentsViewModelProvider)
    builder.b("io.valretec.testapp.ui.main.loaddetails.LoadDetailsViewModel",
        loadDetailsViewModelProvider)
    builder.b("io.valretec.testapp.ui.main.MainViewModel", mainViewModelProvider)
    builder.b("io.valretec.testapp.ui.main.map.MapViewModel", mapViewModelProvider)
    builder.b("io.valretec.testapp.ui.main.home.myloads.MyLoadsViewModels",
        myLoadsViewModelProvider)
    builder.b(
        "io.valretec.testapp.ui.main.next_stops.LordaViaViewModel",
        lordaViaViewModelProvider)
    builder.b(
        "io.valretec.testapp.ui.main.home.documents.previous.PreviousDocumentsViewModel",
        previousDocumentsViewModelProvider)
    builder.b("io.valretec.testapp.ui.main.scorecard.ScorecardViewModel",
        scorecardViewModelProvider)
    builder.b(
        "io.valretec.testapp.ui.main.search_document.SearchDocumentViewModel",
        searchDocumentViewModelProvider)
    builder.b(
        "io.valretec.testapp.ui.speedwarning.SpeedWarningViewModel",
        speedWarningViewModelProvider)
    builder.b("io.valretec.testapp.ui.splash.SplashViewModel", splashViewModelProvider)
    builder.b(
        "io.valretec.testapp.ui.main.stop.StopDetailsViewModel", stopDetailsViewModelProvider)
    builder.b("io.valretec.authentication.ui.verification.VerificationViewModel",
        verificationViewModelProvider)
    return builder.a()
  }

  /**
   * Each call builds a new repository over a file store rooted at a documents folder in the cache
   * directory, plus a remote source. mkdirs runs on every call and its result is ignored, so an
   * existing folder causes no error. Two separate event loggers are requested, one for the store
   * and one for the remote source.
   */
  fun provideDocumentRepository(): DocumentRepositoryImpl =
      DocumentRepositoryImpl(
          DocumentFileStore(
              File(singletonComponent.getCacheDirectory(), "documents")
                  .apply { mkdirs() },
              AppModule.provideEventLogger(singletonComponent.config)
          ),
          DocumentRemoteDataSource(
              AppComponent2.createApiService(singletonComponent),
              AppModule.provideEventLogger(singletonComponent.config)
          )
      )

  /**
   * AWSMobileClient.getInstance returns the process-wide client. Each call builds a new repository
   * and remote source, but all of them share that one client.
   */
  fun provideAuthRepository(): DriverRepositoryImpl {
    val client = AWSMobileClient.getInstance()
    return DriverRepositoryImpl(DriverRemoteDataSource(client,
        AppComponent2.createApiService(singletonComponent),
        AppModule.provideEventLogger(singletonComponent.config)))
  }

  /**
   * Only the repository wrapper is new on each call; the data source is whatever the singleton's
   * loadDataSourceProvider returns.
   */
  fun provideLoadRepository(): LoadRepositoryImpl =
      LoadRepositoryImpl(singletonComponent.loadDataSourceProvider.get())

  /**
   * Every caller gets its own h1_2, built over whatever sessionSourceProvider returns. Branch 8,
   * for example, calls this twice and so holds two separate instances.
   */
  fun provideSessionStore(): h1_2 = h1_2(singletonComponent.sessionSourceProvider.get())

  /**
   * This repository has only a remote source, and each call wraps a fresh one. Branch 17 calls it
   * four times, so each stop use case there gets its own repository.
   */
  fun provideStopRepository(): StopRepositoryImpl =
      StopRepositoryImpl(
          StopRemoteDataSource(
              AppComponent2.createApiService(singletonComponent),
              AppModule.provideEventLogger(singletonComponent.config)
          )
      )

  /**
   * One generic class backs all nineteen providers, with providerId choosing the branch in get. T
   * is erased, so each cast to T is unchecked. If a field's type argument disagrees with its id,
   * the ClassCastException appears where the caller uses the value, not inside get.
   */
  class SwitchingProvider<T>(
    val component: AppComponent2,
    val viewModelComponent: ViewModelFactories2,
    val providerId: Int,
  ) : Provider<T> {
    // Nothing is cached here: every call builds a new view model together with its whole graph of
    // use cases and repositories, apart from objects taken from the singleton's providers. Any id
    // outside 0 to 18 ends in an AssertionError that carries the id.
    override fun get(): T {
      when (providerId) {
        // The two auth repositories are distinct instances: one backs account creation, and the
        // other goes to AccountUseCase along with Dispatchers.Default.
        0 -> {
          val sessionStore = viewModelComponent.provideSessionStore()
          val authRepository = viewModelComponent.provideAuthRepository()
          val createAccountUseCase = CreateAccountUseCase(authRepository)
          val accountRepository = viewModelComponent.provideAuthRepository()
          val defaultDispatcher = Dispatchers.Default
          CoroutinesModule.checkNotNull(defaultDispatcher)
          return AccountViewModel(
              sessionStore,
              createAccountUseCase,
              AccountUseCase(accountRepository, defaultDispatcher)
          ) as T
        }
        // Three separate stop repositories back the query, status and update use cases, and a new
        // document repository is wrapped in ResultDocumentFilter.
        1 -> {
          val sessionStore = viewModelComponent.provideSessionStore()
          val stopRepository = viewModelComponent.provideStopRepository()
          val stopQueryUseCase = StopQueryUseCase(stopRepository)
          val documentRepository = viewModelComponent.provideDocumentRepository()
          val documentFilter = ResultDocumentFilter(documentRepository)
          val stopStatusRepository = viewModelComponent.provideStopRepository()
          val stopStatusUseCase = StopStatusUseCase(stopStatusRepository)
          val stopUpdateUseCase = StopUpdateUseCase(viewModelComponent.provideStopRepository())
          return ActiveStopViewModel(sessionStore, stopQueryUseCase, documentFilter, stopStatusUseCase,
              stopUpdateUseCase) as T
        }
        // Three auth repositories are created here. The DatabaseWrapper's owner is set right after
        // construction, before the wrapper is passed on; the same owner assignment recurs in ids
        // 4, 8 and 16.
        2 -> {
          val authRepository = viewModelComponent.provideAuthRepository()
          val createAccountUseCase = CreateAccountUseCase(authRepository)
          val databaseWrapper = DatabaseWrapper()
          databaseWrapper.owner = viewModelComponent.provideAuthRepository()
          val accountRepository = viewModelComponent.provideAuthRepository()
          val defaultDispatcher = Dispatchers.Default
          CoroutinesModule.checkNotNull(defaultDispatcher)
          val accountUseCase = AccountUseCase(accountRepository, defaultDispatcher)
          return CreateAnAccountViewModel(createAccountUseCase, databaseWrapper,
              accountUseCase) as T
        }
        // Every argument comes from a singleton provider and none from the helpers above, so no
        // per-call repository is created for this view model.
        3 -> return CurrentDocumentsViewModel(component.documentStoreProvider.get(),
            component.documentLookupProvider.get(),
            component.uploadManagerProvider.get(), component.errorParserProvider.get()) as T
        // The dashboard's only dependency is a DatabaseWrapper whose owner is a fresh auth
        // repository.
        4 -> {
          val databaseWrapper = DatabaseWrapper()
          databaseWrapper.owner = viewModelComponent.provideAuthRepository()
          return DashboardViewModel(databaseWrapper) as T
        }
        // The document adapter and the file holder each get their own document repository, so
        // mkdirs runs twice for a single view model.
        5 -> {
          val savedStateHandle = viewModelComponent.savedStateHandle
          val sessionStore = viewModelComponent.provideSessionStore()
          val documentRepository = viewModelComponent.provideDocumentRepository()
          val documentAdapter = DocumentRepository(documentRepository)
          val fileHolder = DocumentFileHolder(viewModelComponent.provideDocumentRepository())
          return DocumentDetailsViewModel(savedStateHandle, sessionStore, documentAdapter,
              fileHolder) as T
        }
        // As in branch 3, everything comes from singleton providers.
        6 -> return DocumentsViewModel(component.documentStoreProvider.get(),
            component.dataUploadManagerProvider.get(),
            component.uploadManagerProvider.get()) as T
        // StatusQuery and LocalRepository receive separate load repositories, while
        // TypedDocumentFilter wraps a new document repository.
        7 -> {
          val savedStateHandle = viewModelComponent.savedStateHandle
          val sessionStore = viewModelComponent.provideSessionStore()
          val statusQuery = StatusQuery(viewModelComponent.provideLoadRepository())
          val documentFilter = TypedDocumentFilter(viewModelComponent.provideDocumentRepository())
          val localRepository = LocalRepository(viewModelComponent.provideLoadRepository())
          return LoadDetailsViewModel(savedStateHandle, sessionStore,
              statusQuery, documentFilter, localRepository) as T
        }
        // Mixes singleton-provided objects with per-call ones, and the argument order must follow
        // MainViewModel's constructor. Two session stores are created (one direct, one inside
        // UpdateLocationUseCase). Two auth repositories are created (one inside
        // UpdateLocationUseCase, one as the wrapper's owner). Two load repositories are created
        // (for LocalRepository and StatusQuery).
        8 -> return MainViewModel(component.appStateProvider.get(),
            component.documentStoreProvider.get(),
            component.uploadManagerProvider.get(), component.dataUploadManagerProvider.get(),
            viewModelComponent.provideSessionStore(),
            UpdateLocationUseCase(viewModelComponent.provideAuthRepository(),
                viewModelComponent.provideSessionStore()),
            LocalRepository(viewModelComponent.provideLoadRepository()),
            StatusQuery(viewModelComponent.provideLoadRepository()),
            StopQueryUseCase(viewModelComponent.provideStopRepository()), DatabaseWrapper().also{
              // The owner is assigned inside also, so the wrapper is complete before it becomes an
              // argument.
              it.owner = viewModelComponent.provideAuthRepository()
            }, ae.b_2.a(component.contextHolder)) as T
        // This branch does not use createApiService. It builds its own HTTP client and API client
        // around ServerConfig.directionsUrl on every call, so each map view model gets a separate
        // client and only the HTTP cache is shared.
        9 -> {
          val sessionStore = viewModelComponent.provideSessionStore()
          val singletonComponent = viewModelComponent.singletonComponent

          CoroutinesModule.checkNotNull(singletonComponent.contextHolder.a)

          // OkHttpClient
          val okHttpClient = run {
            val interceptor = NetworkInterceptor()

            // The app's one HTTP cache (its own folder under the cache directory), shared with the
            // app's other clients.
            val cache = singletonComponent.appGraph.httpCacheProvider.get()

            val settingsInterceptor = ProceedInterceptor()

            // Connect, read and write each time out after 30 seconds. Network interceptors run in
            // the order they are added, so ProceedInterceptor handles each request before the
            // logging interceptor, and the logger sees what ProceedInterceptor passes on. Network
            // interceptors do not run for responses served straight from the cache.
            val client = OkHttpClient.Builder()
              .connectTimeout(30, TimeUnit.SECONDS)
              .readTimeout(30, TimeUnit.SECONDS)
              .writeTimeout(30, TimeUnit.SECONDS)
              .cache(cache)
              .addNetworkInterceptor(settingsInterceptor)
              .addNetworkInterceptor(interceptor)
              .build()

            CoroutinesModule.checkNotNull(client)
            client
          }

          val gson = dc.i_2()
          val converterFactory = xk.a_2(gson)

          val retrofitBuilder = vk.b0_2.b_2()
          // the client serves as the builder's call factory
          retrofitBuilder.b = okHttpClient
          retrofitBuilder.b(io.valretec.prodapp.ServerConfig.directionsUrl)
          retrofitBuilder.a(converterFactory)

          // API сервис
          val apiService = retrofitBuilder.c().b(MapsApiService::class.java)

          // RouteUseCase gets a new RouteRepositoryImpl over this remote source, so nothing in the
          // route chain is shared with other view models.
          val eventLogger = AppModule.provideEventLogger(singletonComponent.config)
          val remoteDataSource = RemoteRouteSource(apiService, eventLogger)
          val routeUseCase = RouteUseCase(RouteRepositoryImpl(remoteDataSource))

          val defaultDispatcher = Dispatchers.Default
          CoroutinesModule.checkNotNull(defaultDispatcher)

          return MapViewModel(
            sessionStore,
            routeUseCase,
            defaultDispatcher
          ) as T
        }
        // One load repository goes straight to the view model, and a second one feeds StatusQuery.
        10 -> {
          val sessionStore = viewModelComponent.provideSessionStore()
          val loadRepository = viewModelComponent.provideLoadRepository()
          val statusQuery = StatusQuery(viewModelComponent.provideLoadRepository())
          return MyLoadsViewModels(sessionStore, loadRepository, statusQuery) as T
        }
        // Receives the factory's saved-state handle plus a RemoteRepository over a new load
        // repository.
        11 -> {
          val savedStateHandle = viewModelComponent.savedStateHandle
          val remoteRepository = RemoteRepository(viewModelComponent.provideLoadRepository())
          return LordaViaViewModel(savedStateHandle, remoteRepository) as T
        }
        // Needs only the document store from the singleton provider.
        12 -> return PreviousDocumentsViewModel(component.documentStoreProvider.get()) as T
        // The scorecard use case runs over its own auth repository, separate from any other
        // screen's.
        13 -> {
          val sessionStore = viewModelComponent.provideSessionStore()
          val authRepository = viewModelComponent.provideAuthRepository()
          val scorecardUseCase = ScorecardUseCase(authRepository)
          return ScorecardViewModel(sessionStore, scorecardUseCase) as T
        }
        // As in branches 3 and 6, all five arguments come from singleton providers.
        14 -> return SearchDocumentViewModel(component.documentStoreProvider.get(),
            component.uploadManagerProvider.get(),
            component.dataUploadManagerProvider.get(), component.documentLookupProvider.get(),
            component.errorParserProvider.get()) as T
        // Needs only a new session store.
        15 -> return SpeedWarningViewModel(viewModelComponent.provideSessionStore()) as T
        // Calls createApiService twice, once for the configs source and once for the device
        // source. ConfigureUseCase combines the configs repository with a new auth repository, a
        // stop repository and a session store. A second auth repository becomes the wrapper's
        // owner.
        16 -> {
          val singletonComponent0 = viewModelComponent.singletonComponent
          val configsRemoteDataSource = ConfigsRemoteDataSource(
              AppComponent2.createApiService(singletonComponent0),
              AppModule.provideEventLogger(singletonComponent0.config))
          val configsRepository = ConfigsRepositoryImpl(configsRemoteDataSource)
          val authRepository = viewModelComponent.provideAuthRepository()
          val stopRepository = viewModelComponent.provideStopRepository()
          return SplashViewModel(ConfigureUseCase(configsRepository,
              authRepository, stopRepository, viewModelComponent.provideSessionStore()
          ), DeviceUseCase(DeviceRepositoryImpl(DeviceRemoteDataSource(
              AppComponent2.createApiService(viewModelComponent.singletonComponent),
              AppModule.provideEventLogger(viewModelComponent.singletonComponent.config)))
          ),
              DatabaseWrapper().also {
                it.owner = viewModelComponent.provideAuthRepository()
              }) as T
        }
        // Four stop repositories are created, one per stop use case, plus a document repository
        // for ResultDocumentFilter; the argument order follows StopDetailsViewModel's constructor.
        17 -> return StopDetailsViewModel(viewModelComponent.savedStateHandle,
            viewModelComponent.provideSessionStore(),
            StopQueryUseCase(viewModelComponent.provideStopRepository()),
            StopDetailsUseCase(viewModelComponent.provideStopRepository()),
            StopStatusUseCase(viewModelComponent.provideStopRepository()),
            StopUpdateUseCase(viewModelComponent.provideStopRepository()),
            ResultDocumentFilter(viewModelComponent.provideDocumentRepository())) as T
        // The status, session-creation and account-creation use cases each get their own auth
        // repository, all sharing the one AWSMobileClient instance.
        18 -> {
          val authRepository = viewModelComponent.provideAuthRepository()
          val statusUseCase = StatusUseCase(authRepository)
          val createSessionUseCase =
              CreateSessionUseCase(viewModelComponent.provideAuthRepository())
          return VerificationViewModel(statusUseCase,
              createSessionUseCase,
              CreateAccountUseCase(viewModelComponent.provideAuthRepository())) as T
        }
        else -> throw AssertionError(providerId)
      }
    }
  }
}
