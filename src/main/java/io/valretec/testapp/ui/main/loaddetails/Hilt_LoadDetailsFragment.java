/*
 * Base for LoadDetailsFragment that fixes its layout and wires in a dependency component. On first
 * attach the host context is wrapped in a ContextComponentManager and a flag is read. The
 * ComponentManager is then built lazily, and initialize is called on its component, cast to
 * LoadDetailsFragmentInjector, once per instance. From then on getContext and inflation see
 * wrappers of the host context. ViewModel lookups go through HiltViewModels with the platform
 * factory as delegate.
 */
package io.valretec.testapp.ui.main.loaddetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import hiltinternal.GeneratedComponentManager;

import app.flags.FlagChecker;

import io.valretec.prodapp.R;

import loaddetails.LoadDetailsFragmentInjector;

import app.viewmodel3.ComponentManager;
import app.viewmodel3.ContextComponentManager;

import app.viewmodel2.HiltViewModels;

public abstract class Hilt_LoadDetailsFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Set only when the wrapper is first created; when true, getContext returns the wrapper even
     * without a host context.
     */
    public boolean disableGetContextFix;
    public volatile ComponentManager generatedComponentManager;
    public ContextComponentManager fragmentComponentManager = null;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps initialize to one call, since super.onAttach(Context) runs onAttach(Activity) too
     * whenever a host activity exists.
     */
    public boolean injected = false;

    public Hilt_LoadDetailsFragment() {
        // Every instance uses the fragment_load_details layout as its content view; Fragment
        // inflates it.
        super(R.layout.fragment_load_details);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextComponentManager contextComponentManager = this.fragmentComponentManager;
        // Fails with IllegalStateException when an existing wrapper resolves to an activity other
        // than the one attaching now.
        Preconditions.checkState(contextComponentManager == null || ComponentManager.findActivity(contextComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            LoadDetailsFragmentInjector injector = (LoadDetailsFragmentInjector) generatedComponent();
            injector.initialize();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            LoadDetailsFragmentInjector injector = (LoadDetailsFragmentInjector) generatedComponent();
            injector.initialize();
        }
    }

    public final void initializeComponentContext() {
        if (this.fragmentComponentManager == null) {
            this.fragmentComponentManager = new ContextComponentManager(super.getContext(), this);
            this.disableGetContextFix = FlagChecker.isEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: detached with the flag false returns null; attached returns the wrapper;
        // detached with the flag true returns the wrapper built at first attach.
        if (super.getContext() != null || this.disableGetContextFix) {
            initializeComponentContext();
            return this.fragmentComponentManager;
        }
        return null;
    }

    // Wraps the inflater so that inflated views see the fragment's component context.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ContextComponentManager(onGetLayoutInflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModels.fromFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
