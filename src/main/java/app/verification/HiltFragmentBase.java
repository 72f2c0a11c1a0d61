/*
 * Base fragment that wires dependency injection through a lazily built component. On attach it
 * creates a context wrapper once. On the first attach only, it casts the generated component to
 * ComponentCallback and calls injectFragment. getContext and onGetLayoutInflater hand out wrappers
 * tied to this fragment, the view model factory is wrapped the same way, and the component manager
 * is created at most once under componentLock.
 */
package app.verification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import hiltinternal.GeneratedComponentManager;
import app.flags.FlagChecker;
import app.viewmodel3.ComponentManager;
import app.viewmodel3.ContextComponentManager;
import app.viewmodel2.HiltViewModels;

public abstract class HiltFragmentBase extends androidx.fragment.app.k_2 implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile ComponentManager componentManager;
    public ContextComponentManager componentContext;
    /**
     * Set from FlagChecker when the context wrapper is made; it lets getContext return the wrapper
     * even when the superclass has no context.
     */
    public boolean componentAttached;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltFragmentBase() {
    }

    public HiltFragmentBase(int i) {
        super(i);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextComponentManager contextComponentManager = this.componentContext;
        // A repeated attach is allowed only to the activity the existing wrapper was built on; any
        // other activity makes this throw with the given message.
        Preconditions.checkState(contextComponentManager == null || ComponentManager.findActivity(contextComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Inject only once, on the first attach
        if (!this.injected) {
            this.injected = true;
            ComponentCallback componentCallback = (ComponentCallback) generatedComponent();
            componentCallback.injectFragment();
        }
    }

    @Override
    public void onAttach(Context context) {
        // Unlike the Activity overload, this one does not check that a repeated attach uses the
        // same context.
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ComponentCallback componentCallback = (ComponentCallback) generatedComponent();
            componentCallback.injectFragment();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the superclass has no context and the flag was not set; otherwise
        // the wrapper is made if needed and returned.
        if (super.getContext() == null && !this.componentAttached) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModels.fromFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        // The wrapper is built once and reused on later attaches, which is why onAttach(Activity)
        // checks that the activity matches.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new ContextComponentManager(context, this);
            this.componentAttached = FlagChecker.isEnabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapper context bound to this fragment, so views it inflates
        // see that context.
        return onGetLayoutInflater.cloneInContext(new ContextComponentManager(onGetLayoutInflater, this));
    }
}
