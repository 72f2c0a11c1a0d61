/*
 * On each get, asks the module for a new loading dialog built for the activity its provider
 * returns. Nothing is cached, so two calls give two dialogs, neither of which can be cancelled.
 */
package di.providers;

import android.app.Activity;

import javax.inject.Provider;

import loading.LoadingDialog;

/** Provides the camera screen's loading dialog (AppModule.provideLoadingDialog). */
public final class SdkClientProvider implements dagger.internal.Provider<LoadingDialog> {
    private final AppModule module;
    private final Provider<? extends Activity> activity;

    public SdkClientProvider(AppModule module, Provider<? extends Activity> activity) {
        this.module = module;
        this.activity = activity;
    }

    @Override
    public LoadingDialog get() {
        return module.provideLoadingDialog(activity.get());
    }
}
