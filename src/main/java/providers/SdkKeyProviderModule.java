package providers;

import app.di3.AppComponent;

/** Takes the scanner SDK's licence key from the app graph (its configValue). */
public final class SdkKeyProviderModule implements gj.a_2<String> {
    private final AppComponent component;

    public SdkKeyProviderModule(AppComponent component) {
        this.component = component;
    }

    @Override
    public String get() {
        return component.getConfigValue();
    }
}
