package ce;

import dagger.hilt.internal.GeneratedComponentManager;

// Stands in for Hilt's GeneratedComponentManager: h returns the holder's component.
public interface b_2 extends GeneratedComponentManager<Object> {
    Object h();

    /** Lets Hilt's EntryPoints reach the component through h. */
    @Override
    default Object generatedComponent() {
        return h();
    }
}
