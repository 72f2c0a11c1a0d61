/*
 * Gives a stop fragment, built on k_2 with the fragment_stop layout, its dependency-injection
 * setup. The first attach creates the context wrapper once, stores the FlagChecker result, and
 * injects through the StopFragmentComponent taken from a ComponentManager that is made lazily and
 * reused by later calls. That wrapper replaces the host context in getContext, a fresh one wraps
 * each inflater, and view models are built from a factory that combines this fragment with the
 * default one.
 */
package io.valretec.testapp.ui.main.stop;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.k_2;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel2.HiltViewModels;

import app.viewmodel3.ComponentManager;
import app.viewmodel3.ContextComponentManager;

import hiltinternal.GeneratedComponentManager;

import stopdetails.StopFragmentComponent;

import dagger.hilt.internal.Preconditions;

import io.valretec.prodapp.R;

import app.flags.FlagChecker;

public abstract class Hilt_StopFragment extends k_2 implements GeneratedComponentManager {
    public ContextComponentManager componentManager;
    public volatile ComponentManager component;
    public boolean injected;
    public final Object componentLock = new Object();
    public boolean injected2 = false;

    public Hilt_StopFragment() {
        super(R.layout.fragment_stop);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected2) {
            // The flag goes up before inject, so whichever onAttach overload runs second skips
            // injection.
            injected2 = true;
            StopFragmentComponent fragmentComponent = (StopFragmentComponent) generatedComponent();
            // Fails fast if this instance is not a StopFragment.
            fragmentComponent.inject();
        }
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = new ContextComponentManager(super.getContext(), this);
            // Read from the raw host context at creation only; getContext later uses it to decide
            // whether to return null once that context is gone.
            injected = FlagChecker.isEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on each call instead of reusing componentManager.
        return inflater.cloneInContext(new ContextComponentManager(inflater, this));
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextComponentManager contextComponentManager = this.componentManager;
        // Rejects reattaching to a different activity: a non-null wrapper from before must
        // resolve, via findActivity, to the activity passed in.
        Preconditions.checkState(contextComponentManager == null || ComponentManager.findActivity(contextComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected2) {
            injected2 = true;
            StopFragmentComponent fragmentComponent = (StopFragmentComponent) generatedComponent();
            // Fails fast if this instance is not a StopFragment.
            fragmentComponent.inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                // Re-checked under the lock so two threads that both saw null do not each build a
                // manager.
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
