package androidx.camera.core.impl;

import app.di3.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

// Stands in for the R8-outlined Dagger provider set-up of the app component:
// DoubleCheck.provider(new SwitchingProvider<>(component, id)), a scoped (cached) provider.
public final class i_2 {
    private i_2() {
    }

    public static <T> Provider<T> a(AppComponent component, int id) {
        AppComponent.SwitchingProvider<T> switching = new AppComponent.SwitchingProvider<>(component, id);
        dagger.internal.Provider<T> cached = DoubleCheck.provider((dagger.internal.Provider<T>) switching::get);
        return cached::get;
    }
}
