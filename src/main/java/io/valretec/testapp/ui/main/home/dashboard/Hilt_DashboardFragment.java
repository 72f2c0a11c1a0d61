/*
 * Base fragment that sets up injection for the dashboard fragment. It wraps the host context in a
 * ContextComponentManager, runs DashboardInjector once on first attach, and routes default
 * ViewModel creation through HiltViewModels. The component manager is created lazily under a lock
 * and used for both injection and later lookups. Inflated views also receive a wrapping context.
 */
package io.valretec.testapp.ui.main.home.dashboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import home.DashboardInjector;
import app.viewmodel2.HiltViewModels;
import app.viewmodel3.ComponentManager;
import app.viewmodel3.ContextComponentManager;

import hiltinternal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FlagChecker;

public abstract class Hilt_DashboardFragment extends Fragment implements GeneratedComponentManager {
    public ContextComponentManager componentContext;
    /**
     * Read from FlagChecker when the wrapper is first made; while true, getContext returns the
     * wrapper even once the fragment's own context is gone.
     */
    public boolean contextInitialized;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Blocks a second injection; both onAttach overloads test and set it.
     */
    public boolean injected = false;

    public Hilt_DashboardFragment() {
        super();
    }

    public Hilt_DashboardFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Rejects a reattach to a different activity and allows the same one again. The androidx
     * onAttach(Context) calls this overload for activity hosts, so this path usually injects.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextComponentManager contextWrapper = this.componentContext;
        Preconditions.checkState(contextWrapper == null || (ComponentManager.unwrap(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;

            DashboardInjector injector = (DashboardInjector) generatedComponent();
            injector.inject();
        }
    }

    /**
     * super runs first and may invoke onAttach(Activity), after which injected is true and nothing
     * more happens here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;

            DashboardInjector injector = (DashboardInjector) generatedComponent();
            injector.inject();
        }
    }

    /**
     * A new wrapper around the original inflater is made per call, so views inflated for this
     * fragment get a ContextComponentManager context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inFlate = super.onGetLayoutInflater(bundle);
        return inFlate.cloneInContext(new ContextComponentManager(inFlate, this));
    }

    /**
     * Null only if there is no host context and the flag is false; otherwise the wrapper is built
     * on demand and returned.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextInitialized) return null;

        initializeComponentContext();
        return componentContext;
    }

    /**
     * Builds the wrapper a single time; the flag holds what FlagChecker returned then.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new ContextComponentManager(super.getContext(), this);
            contextInitialized = FlagChecker.isEnabled(super.getContext());
        }
    }

    /**
     * Supplies the HiltViewModels wrapper of the default factory for ViewModel requests that give
     * no factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModels.fromFragment(this, super.getDefaultViewModelProviderFactory());
    }

    // Creates the component manager once, using double-checked locking.
    @Override
    public final Object generatedComponent() {
        // Volatile makes the unlocked check safe to rely on a completed manager; each call returns
        // its generatedComponent.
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
