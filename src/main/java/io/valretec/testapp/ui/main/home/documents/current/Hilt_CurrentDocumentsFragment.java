/*
 * Attaches a dependency component to CurrentDocumentsFragment. On first attach the host context is
 * wrapped in a ContextComponentManager and a flag is read. The ComponentManager is then built
 * lazily under a lock, and its component, cast to CurrentDocumentsFragmentInjector, injects the
 * fragment once. Later getContext and inflater calls return wrappers rather than the raw host
 * context, and ViewModel lookups go through HiltViewModels.
 */
package io.valretec.testapp.ui.main.home.documents.current;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import hiltinternal.GeneratedComponentManager;

import currentdocuments.CurrentDocumentsFragmentInjector;

import app.flags.FlagChecker;

import app.viewmodel3.ComponentManager;
import app.viewmodel3.ContextComponentManager;

import app.viewmodel2.HiltViewModels;

public abstract class Hilt_CurrentDocumentsFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Set once, at the first initializeComponentContext call; when true, getContext keeps
     * returning the wrapper even while the fragment has no host context.
     */
    public boolean disableGetContextFix;
    public volatile ComponentManager generatedComponentManager;
    public ContextComponentManager fragmentComponentManager = null;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injection, since super.onAttach(Context) invokes onAttach(Activity) whenever a host
     * activity exists, so both overloads may run for the same attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextComponentManager contextComponentManager = this.fragmentComponentManager;
        // Fails with IllegalStateException if an existing wrapper resolves to a different activity
        // than the one now attaching.
        Preconditions.checkState(contextComponentManager == null || ComponentManager.findActivity(contextComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The cast of this to CurrentDocumentsFragment below throws ClassCastException unless the
        // concrete subclass is CurrentDocumentsFragment.
        if (!this.injected) {
            this.injected = true;
            ((CurrentDocumentsFragmentInjector) generatedComponent()).inject((CurrentDocumentsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((CurrentDocumentsFragmentInjector) generatedComponent()).inject((CurrentDocumentsFragment) this);
        }
    }

    public final void initializeComponentContext() {
        // Reads super.getContext() rather than getContext(), because the override below calls back
        // into this method.
        if (this.fragmentComponentManager == null) {
            this.fragmentComponentManager = new ContextComponentManager(super.getContext(), this);
            this.disableGetContextFix = FlagChecker.isEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: detached with the flag false gives null; attached gives the wrapper; detached
        // after the flag was set true at first attach still gives the old wrapper.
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
