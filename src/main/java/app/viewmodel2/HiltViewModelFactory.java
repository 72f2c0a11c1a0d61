package app.viewmodel2;

import androidx.lifecycle.g1_2;
import androidx.lifecycle.j1_2;

import ia.h_2;

import java.util.Set;

/**
 * Routes creation by class name: classes listed in viewModelKeys are built by the graph, and
 * anything else by the fallback factory.
 */
public final class HiltViewModelFactory implements j1_2.b_2 {
    public final Set<String> viewModelKeys;
    public final j1_2.b_2 delegateFactory;
    public final DelegatingViewModelFactory closeableFactory;

    public HiltViewModelFactory(
            Set<String> viewModelKeys,
            j1_2.b_2 delegateFactory,
            xd.a_2 viewModelComponentHolder) {
        this.viewModelKeys = viewModelKeys;
        this.delegateFactory = delegateFactory;
        this.closeableFactory =
                new DelegatingViewModelFactory(viewModelComponentHolder);
    }

    @Override
    public final g1_2 a(Class modelClass, c4.c_2 extras) {
        // Matches the binary name from getName(), so nested classes must be listed with '$', not
        // '.'.
        if (viewModelKeys.contains(modelClass.getName())) {
            return closeableFactory.a(modelClass, extras);
        }
        return delegateFactory.a(modelClass, extras);
    }

    @Override
    public final <T extends g1_2> T b(Class<T> modelClass) {
        // Keeps the same routing as a(), so both creation paths pick the same factory for a class.
        if (viewModelKeys.contains(modelClass.getName())) {
            return closeableFactory.b(modelClass);
        }
        return delegateFactory.b(modelClass);
    }

    public interface ViewModelMapProvider {
        h_2 getViewModelMap();
    }
}
