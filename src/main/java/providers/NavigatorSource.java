/*
 * Bridges the app component into a Dagger Provider, storing it once and reading it on demand.
 */
package providers;

import app.di3.AppComponent;
import app.listener.ActivityCreatedListener;
import dagger.internal.Provider;

/** Takes the app's global navigator from the app graph. */
public final class NavigatorSource implements Provider<ActivityCreatedListener> {
    private final AppComponent component;

    public NavigatorSource(AppComponent component) {
        this.component = component;
    }

    @Override
    public ActivityCreatedListener get() {
        // No caching: every call asks the component again.
        return component.getGlobalNavigator();
    }
}
