/*
 * Gives DocumentsFragment a dependency component tied to its attach lifecycle. On first attach it
 * wraps the host context in a ContextComponentManager, reads a flag, builds the ComponentManager
 * lazily and calls onReset on the component cast to DocumentsFragmentInjector, once per instance.
 * After that, getContext and the layout inflater hand out wrappers instead of the raw host
 * context. ViewModel lookups go through HiltViewModels, with the platform's default factory as
 * delegate.
 */
package io.valretec.testapp.ui.main.home.documents;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import hiltinternal.GeneratedComponentManager;

import documents.DocumentsFragmentInjector;

import app.flags.FlagChecker;

import app.viewmodel3.ComponentManager;
import app.viewmodel3.ContextComponentManager;

import app.viewmodel2.HiltViewModels;

public abstract class Hilt_DocumentsFragment extends Fragment implements GeneratedComponentManager {
    public boolean disableGetContextFix;
    /**
     * Volatile so that a manager assigned inside the lock is seen fully built by threads that read
     * it without locking.
     */
    public volatile ComponentManager generatedComponentManager;
    /**
     * Created on first attach and never cleared in this class, so later attaches and getContext
     * calls reuse the same wrapper.
     */
    public ContextComponentManager fragmentComponentManager = null;
    public final Object componentManagerLock = new Object();
    /**
     * AndroidX's onAttach(Context) calls onAttach(Activity) when a host activity exists, so both
     * overloads below can run during one attach; this flag keeps onReset to the first of them.
     */
    public boolean injected = false;

    public Hilt_DocumentsFragment() {
    }

    /**
     * Forwards a content layout id to Fragment, which inflates that layout as the fragment's view.
     */
    public Hilt_DocumentsFragment(int i) {
        super(i);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextComponentManager contextComponentManager = this.fragmentComponentManager;
        // Throws IllegalStateException when a wrapper already exists and its resolved activity
        // differs from the one now attaching.
        Preconditions.checkState(contextComponentManager == null || ComponentManager.findActivity(contextComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            DocumentsFragmentInjector injector = (DocumentsFragmentInjector) generatedComponent();
            injector.onReset();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            DocumentsFragmentInjector injector = (DocumentsFragmentInjector) generatedComponent();
            injector.onReset();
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
        // Example: before attach, super.getContext() is null and the flag is false, so this
        // returns null; while attached it returns the wrapper; after detach it returns null again,
        // unless the flag was true, in which case the old wrapper is still returned.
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
