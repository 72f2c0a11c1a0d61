/*
 * Base fragment that sets up injection for the stop documents screen and inflates the
 * fragment_active_stop_documents layout. It wraps the host context in a ContextComponentManager,
 * injects this fragment once on first attach, and routes default ViewModel creation through
 * HiltViewModels. The component manager is built lazily under a lock and shared by injection and
 * later lookups. Inflated views get a wrapping context as well.
 */
package io.valretec.testapp.ui.main.home.activestop.documents;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel2.HiltViewModels;
import app.viewmodel3.ComponentManager;
import app.viewmodel3.ContextComponentManager;

import hiltinternal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import io.valretec.prodapp.R;

import stopdocuments.DocumentsFragmentInjector;

import app.flags.FlagChecker;

public abstract class Hilt_DocumentsFragment extends Fragment implements GeneratedComponentManager {
    public ContextComponentManager componentContext;
    /**
     * Taken from FlagChecker when the wrapper is made; while true, getContext returns the wrapper
     * after the fragment's own context is gone.
     */
    public boolean contextInitialized;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Ensures the injector runs at most once, whichever onAttach overload gets there first.
     */
    public boolean injected = false;

    public Hilt_DocumentsFragment() {
        super(R.layout.fragment_active_stop_documents);
    }

    /**
     * Throws if reattached to a different activity. The cast to DocumentsFragment throws
     * ClassCastException unless the concrete fragment is that class.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextComponentManager contextWrapper = this.componentContext;
        Preconditions.checkState(contextWrapper == null || (ComponentManager.unwrap(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;

            ((DocumentsFragmentInjector) generatedComponent()).inject((DocumentsFragment) this);
        }
    }

    /**
     * Final here, so subclasses cannot override it. super may already have called
     * onAttach(Activity), which leaves injected true and skips this block.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;

            ((DocumentsFragmentInjector) generatedComponent()).inject((DocumentsFragment) this);
        }
    }

    /**
     * Builds a fresh wrapper around the original inflater on each call, giving inflated views a
     * ContextComponentManager context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inFlate = super.onGetLayoutInflater(bundle);
        return inFlate.cloneInContext(new ContextComponentManager(inFlate, this));
    }

    /**
     * Null only when there is no host context and the flag is false; otherwise the wrapper is
     * created if needed and returned.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextInitialized) return null;

        initializeComponentContext();
        return componentContext;
    }

    /**
     * Creates the wrapper once and records the flag from FlagChecker at that time.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new ContextComponentManager(super.getContext(), this);
            contextInitialized = FlagChecker.isEnabled(super.getContext());
        }
    }

    /**
     * Returns the HiltViewModels wrapper around the default factory, used when a ViewModel is
     * requested without a factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModels.fromFragment(this, super.getDefaultViewModelProviderFactory());
    }

    // Creates the component manager once, using double-checked locking.
    @Override
    public final Object generatedComponent() {
        // Volatile publication lets the first unlocked check see a fully built manager; each call
        // returns its generatedComponent.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
