/*
 * Builds view models that are registered in a provider map. Each create call wraps a new component
 * around the SavedStateHandle, looks up a provider by the requested class name, and attaches a new
 * CloseableRegistry's closeAll to the created view model.
 */
package app.viewmodel2;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.di.ViewModelGraphBuilder;
import app.di2.ViewModelFactories2;

import com.google.android.gms.internal.vision.t1_2;

import dagger.internal.Provider;

import java.io.Closeable;

public final class DelegatingViewModelFactory extends AbstractSavedStateViewModelFactory {

    /**
     * Must be a ViewModelGraphBuilder, because create casts it and would throw ClassCastException
     * otherwise.
     */
    public final xd.a_2 componentHolder;

    public DelegatingViewModelFactory(xd.a_2 componentHolder) {
        this.componentHolder = componentHolder;
    }

    @Override
    protected final <T extends ViewModel> T create(
            String key,
            Class<T> modelClass,
            SavedStateHandle handle) {
        CloseableRegistry registry = new CloseableRegistry();
        ViewModelGraphBuilder builder = (ViewModelGraphBuilder) componentHolder;

        // Each call builds its own ViewModelFactories2 from the builder's two components and this
        // call's handle.
        Object viewModelComponent =
                new ViewModelFactories2(builder.appComponent, builder.retainedComponent, handle);

        HiltViewModelFactory.ViewModelMapProvider entryPoint =
                (HiltViewModelFactory.ViewModelMapProvider) t1_2
                .g(
                        HiltViewModelFactory.ViewModelMapProvider.class,
                        viewModelComponent);

        // Keys are fully qualified names from getName. A class missing from the map yields a null
        // provider and the exception below.
        Provider provider = (Provider) entryPoint.getViewModelMap().get(modelClass.getName());

        if (provider == null) {
            throw new IllegalStateException(
                    "Expected the @HiltViewModel-annotated class '"
                            + modelClass.getName()
                            + "' to be available in the multi-binding of "
                            + "@HiltViewModelMap but none was found.");
        }
        ViewModel viewModel = (ViewModel) provider.get();

        // The registry is new and empty here, and nothing in this method adds tasks to it.
        Closeable closeable = registry::closeAll;

        // Kept with the view model's closeables, which are closed when the view model is cleared.
        viewModel.addCloseable(closeable);

        return (T) viewModel;
    }
}
