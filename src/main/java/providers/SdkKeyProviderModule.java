package providers;

import app.di3.AppComponent;
import dagger.internal.Provider;

/** Takes the scanner SDK's licence key from the app graph (its configValue). */
public final class SdkKeyProviderModule implements Provider<String> {
    private final AppComponent component;

    public SdkKeyProviderModule(AppComponent component) {
        this.component = component;
    }

    @Override
    public String get() {
        return component.getConfigValue();
    }
}
