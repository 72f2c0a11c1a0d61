package app.viewmodel2;

import androidx.lifecycle.g1_2;
import androidx.lifecycle.v0_2;

import app.di.ViewModelGraph;
import app.di.ViewModelGraphBuilder;

import com.google.android.gms.internal.vision.t1_2;

import java.io.Closeable;
import java.util.LinkedHashSet;

/**
 * Builds each view model from a fresh graph bound to its own saved-state handle.
 */
public final class DelegatingViewModelFactory extends androidx.lifecycle.a_2 {

    public final xd.a_2 componentHolder;

    public DelegatingViewModelFactory(xd.a_2 componentHolder) {
        this.componentHolder = componentHolder;
    }

    @Override
    public final <T extends g1_2> T d(
            String key,
            Class<T> modelClass,
            v0_2 handle) {
        CloseableRegistry registry = new CloseableRegistry();
        // Throws ClassCastException unless the holder is a ViewModelGraphBuilder.
        ViewModelGraphBuilder builder = (ViewModelGraphBuilder) componentHolder;

        // A new graph per call keeps one view model's handle out of another's dependencies.
        Object viewModelComponent =
                new ViewModelGraph(builder.appComponent, builder.retainedComponent, handle);

        HiltViewModelFactory.ViewModelMapProvider entryPoint =
                (HiltViewModelFactory.ViewModelMapProvider) t1_2
                .g(
                        HiltViewModelFactory.ViewModelMapProvider.class,
                        viewModelComponent);

        gj.a_2 provider = (gj.a_2) entryPoint.getViewModelMap().get(modelClass.getName());

        // A class listed in the keys but missing from the map fails here instead of returning
        // null.
        if (provider == null) {
            throw new IllegalStateException(
                    "Expected the @HiltViewModel-annotated class '"
                            + modelClass.getName()
                            + "' to be available in the multi-binding of "
                            + "@HiltViewModelMap but none was found.");
        }
        g1_2 viewModel = (g1_2) provider.get();

        Closeable closeable = registry::closeAll;

        // Close right away if the view model is already cleared, else keep it with its closeables.
        if (viewModel.c) {
            g1_2.b(closeable);
        } else {
            LinkedHashSet closeables = viewModel.b;
            if (closeables != null) {
                // Locks the set so this add cannot race with the view model clearing and closing
                // its closeables.
                synchronized (closeables) {
                    viewModel.b.add(closeable);
                }
            }
        }

        return (T) viewModel;
    }
}
