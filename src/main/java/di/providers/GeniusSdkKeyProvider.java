/*
 * On each get, reads the key from its provider and returns it through the module, which hands it
 * back unchanged.
 */
package di.providers;

import javax.inject.Provider;

/** Provides the scanner SDK's licence key (AppModule.provideLicenseKey). */
public final class GeniusSdkKeyProvider implements dagger.internal.Provider<String> {
    private final AppModule module;
    private final Provider<String> key;

    public GeniusSdkKeyProvider(AppModule module, Provider<String> key) {
        this.module = module;
        this.key = key;
    }

    @Override
    public String get() {
        return module.provideLicenseKey(key.get());
    }
}
