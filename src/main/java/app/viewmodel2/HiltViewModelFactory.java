/*
 * Routes view model creation by class name. Names listed in viewModelKeys go to a
 * DelegatingViewModelFactory built from the component holder, and every other class goes to the
 * supplied delegate factory.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import ia.h_2;

import java.util.Set;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    public final Set<String> viewModelKeys;
    public final ViewModelProvider.Factory delegateFactory;
    /**
     * Created once in the constructor and reused for every routed create call.
     */
    public final DelegatingViewModelFactory closeableFactory;

    public HiltViewModelFactory(
            Set<String> viewModelKeys,
            ViewModelProvider.Factory delegateFactory,
            xd.a_2 viewModelComponentHolder) {
        this.viewModelKeys = viewModelKeys;
        this.delegateFactory = delegateFactory;
        this.closeableFactory =
                new DelegatingViewModelFactory(viewModelComponentHolder);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // Matching uses getName, the same fully qualified key the delegating factory looks up in
        // its provider map.
        if (viewModelKeys.contains(modelClass.getName())) {
            return closeableFactory.create(modelClass, extras);
        }
        return delegateFactory.create(modelClass, extras);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Keeps the same routing as create(Class, CreationExtras), so both creation paths pick
        // the same factory for a class.
        if (viewModelKeys.contains(modelClass.getName())) {
            return closeableFactory.create(modelClass);
        }
        return delegateFactory.create(modelClass);
    }

    /**
     * Gives DelegatingViewModelFactory the map it queries by class name to find a view model
     * provider.
     */
    public interface ViewModelMapProvider {
        h_2 getViewModelMap();
    }
}
