package app.modules

/**
 * The app component's database module: AppModule.provideDatabase takes it as its module
 * instance; it holds no state.
 */
class DatabaseModule
