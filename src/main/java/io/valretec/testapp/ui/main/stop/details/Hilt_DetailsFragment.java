/*
 * Supplies injection setup for a stop-details fragment built on k_2, whose constructor passes the
 * fragment_stop_details layout. Either onAttach overload lazily creates the context wrapper, then
 * on the first attach only fetches the DetailsFragmentComponent from the ComponentManager and runs
 * inject. getContext returns that wrapper instead of the host context, onGetLayoutInflater clones
 * the inflater into a new wrapper, and the view-model factory is derived from this fragment plus
 * the default factory.
 */
package io.valretec.testapp.ui.main.stop.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.k_2;
import androidx.lifecycle.ViewModelProvider;

import app.details.DetailsFragmentComponent;

import app.viewmodel2.HiltViewModels;

import app.viewmodel3.ComponentManager;
import app.viewmodel3.ContextComponentManager;

import hiltinternal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import io.valretec.prodapp.R;

import app.flags.FlagChecker;

public abstract class Hilt_DetailsFragment extends k_2 implements GeneratedComponentManager {
    public ContextComponentManager componentManager;
    public volatile ComponentManager component;
    public boolean injected;
    public final Object componentLock = new Object();
    public boolean injected2 = false;

    public Hilt_DetailsFragment() {
        super(R.layout.fragment_stop_details);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected2) {
            // Setting injected2 first means a second attach, through either overload, never
            // reaches inject.
            injected2 = true;
            DetailsFragmentComponent fragmentComponent = (DetailsFragmentComponent) generatedComponent();
            // Fails fast if this instance is not a DetailsFragment.
            fragmentComponent.inject();
        }
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = new ContextComponentManager(super.getContext(), this);
            // The FlagChecker result is stored once, alongside the wrapper, from the host context
            // at that moment.
            injected = FlagChecker.isEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context, null comes back unless the stored flag is true, in which case the
        // wrapper is built or reused.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ContextComponentManager(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextComponentManager contextComponentManager = this.componentManager;
        // Checked before initComponentManager: when a wrapper already exists, its activity must be
        // the one now attaching, otherwise checkState throws.
        Preconditions.checkState(contextComponentManager == null || ComponentManager.findActivity(contextComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected2) {
            injected2 = true;
            DetailsFragmentComponent fragmentComponent = (DetailsFragmentComponent) generatedComponent();
            // Fails fast if this instance is not a DetailsFragment.
            fragmentComponent.inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                // Double-checked creation: the outer test avoids locking once a manager exists,
                // the inner one keeps creation to a single instance.
                if (this.component == null) {
                    this.component = new ComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModels.fromFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
