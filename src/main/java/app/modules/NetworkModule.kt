package app.modules

/**
 * The app component's network module: the network providers (AppModule, RetrofitFactory,
 * DataUploadModule) take it as their module instance; it holds no state.
 */
class NetworkModule
