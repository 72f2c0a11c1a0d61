package app.viewmodel2;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.vision.t1_2;

import app.di.ViewModelGraphBuilder;

import ia.e_2;

import java.util.Set;

public final class HiltViewModels {

    public interface FragmentComponentBuilder {
        /**
         * Returns the holder of the view model keys and component builder.
         */
        public ViewModelComponentHolder getViewModelComponent();
    }

    public interface ActivityComponentBuilder {
        /**
         * Returns the holder of the view model keys and component builder.
         */
        public ViewModelComponentHolder getViewModelComponent();
    }

    /**
     * Pairs the class names served by the view model graph with the builder used to create them.
     */
    public static final class ViewModelComponentHolder {
        public final Set<String> viewModelKeys;
        public final xd.a_2 delegateFactory;

        public ViewModelComponentHolder(e_2 viewModelKeys, ViewModelGraphBuilder delegateFactory) {
            this.viewModelKeys = viewModelKeys;
            this.delegateFactory = delegateFactory;
        }
    }

    /**
     * Creates a factory for the given activity that falls back to {@code delegateFactory}.
     */
    public static HiltViewModelFactory fromActivity(final ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        // Throws ClassCastException if the lookup result does not implement
        // ActivityComponentBuilder.
        ViewModelComponentHolder component = ((ActivityComponentBuilder) t1_2
                .g(ActivityComponentBuilder.class, activity))
                .getViewModelComponent();
        xd.a_2 builder = component.delegateFactory;
        Set<String> keys = component.viewModelKeys;
        // The keys decide which classes go to the graph builder; all other classes go to the
        // caller's delegateFactory.
        return new HiltViewModelFactory(keys, delegateFactory, builder);
    }

    /**
     * Creates a factory for the given fragment that falls back to {@code delegateFactory}.
     */
    public static HiltViewModelFactory fromFragment(
            Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        // Same as fromActivity, but the component comes from the fragment.
        ViewModelComponentHolder component = ((FragmentComponentBuilder) t1_2
                .g(FragmentComponentBuilder.class, fragment))
                .getViewModelComponent();
        xd.a_2 builder = component.delegateFactory;
        Set<String> keys = component.viewModelKeys;
        // Returns a new factory on each call; nothing is cached between calls.
        return new HiltViewModelFactory(keys, delegateFactory, builder);
    }
}
