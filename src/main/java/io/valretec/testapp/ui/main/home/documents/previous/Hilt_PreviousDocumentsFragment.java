/*
 * Binds a dependency component to PreviousDocumentsFragment's lifecycle. On first attach it wraps
 * the host context in a ContextComponentManager and reads a flag through FlagChecker. It then
 * builds the ComponentManager lazily and calls initialize on its component, cast to
 * PreviousDocumentsFragmentInjector, at most once per instance. Context lookups and layout
 * inflation then see wrappers around the host context. ViewModel lookups are routed through
 * HiltViewModels.
 */
package io.valretec.testapp.ui.main.home.documents.previous;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import hiltinternal.GeneratedComponentManager;

import app.flags.FlagChecker;

import app.viewmodel3.ComponentManager;
import app.viewmodel3.ContextComponentManager;

import previousdocuments.PreviousDocumentsFragmentInjector;

import app.viewmodel2.HiltViewModels;

public abstract class Hilt_PreviousDocumentsFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Captured only when the wrapper is first built; while true, getContext returns the wrapper
     * even after the host context goes null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile to pair with the double-checked locking in generatedComponent, so an unlocked
     * reader sees either null or a fully built manager.
     */
    public volatile ComponentManager generatedComponentManager;
    public ContextComponentManager fragmentComponentManager = null;
    public final Object componentManagerLock = new Object();
    /**
     * Needed because the Context overload's super call reaches the Activity overload when a host
     * activity exists, running both overloads for one attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextComponentManager contextComponentManager = this.fragmentComponentManager;
        // A second attach is allowed only if the existing wrapper resolves to this same activity;
        // otherwise IllegalStateException is thrown.
        Preconditions.checkState(contextComponentManager == null || ComponentManager.findActivity(contextComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            PreviousDocumentsFragmentInjector injector = (PreviousDocumentsFragmentInjector) generatedComponent();
            injector.initialize();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            PreviousDocumentsFragmentInjector injector = (PreviousDocumentsFragmentInjector) generatedComponent();
            injector.initialize();
        }
    }

    public final void initializeComponentContext() {
        // The null check makes this a one-time setup, so neither the wrapper nor the flag changes
        // on later attaches.
        if (this.fragmentComponentManager == null) {
            this.fragmentComponentManager = new ContextComponentManager(super.getContext(), this);
            this.disableGetContextFix = FlagChecker.isEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the flag false, a detached fragment reports null; with it true, the first-built
        // wrapper is returned regardless of attachment.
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
