/*
 * On each get, fetches the global navigator from its provider and asks the module to wrap it.
 * Every call therefore returns a new ActivityCreatedForwarder around the listener the provider
 * currently gives.
 */
package di.providers;

import javax.inject.Provider;

import app.camera.bridge.Navigator;
import app.listener.ActivityCreatedListener;

/** Provides the camera's navigator (AppModule.provideNavigator). */
public final class GlobalNavigatorProvider implements dagger.internal.Provider<Navigator> {
    private final AppModule module;
    private final Provider<? extends ActivityCreatedListener> globalNavigator;

    public GlobalNavigatorProvider(AppModule module, Provider<? extends ActivityCreatedListener> globalNavigator) {
        this.module = module;
        this.globalNavigator = globalNavigator;
    }

    @Override
    public Navigator get() {
        return module.provideNavigator(globalNavigator.get());
    }
}
