/*
 * Hooks a dependency component into MyLoadsFragment's attach, context and ViewModel handling. The
 * first onAttach builds a ContextComponentManager over the host context and records a FlagChecker
 * result. It also creates the ComponentManager lazily and calls initialize on the component as a
 * MyLoadsFragmentInjector. Because of the injected flag, that call happens only once per instance.
 * Afterwards getContext and the inflater supply wrappers instead of the raw context, and ViewModel
 * factories come from HiltViewModels.
 */
package io.valretec.testapp.ui.main.home.myloads;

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

import myloads.MyLoadsFragmentInjector;

import app.viewmodel2.HiltViewModels;

public abstract class Hilt_MyLoadsFragment extends Fragment implements GeneratedComponentManager {
    public boolean disableGetContextFix;
    public volatile ComponentManager generatedComponentManager;
    /**
     * Starts null by default; initializeComponentContext fills it once, and nothing here resets
     * it.
     */
    public ContextComponentManager fragmentComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads may run for one attach, because AndroidX's onAttach(Context) calls
     * onAttach(Activity) when a host activity exists; this flag keeps initialize to a single call.
     */
    public boolean injected = false;

    public Hilt_MyLoadsFragment() {
    }

    /**
     * Passes a content layout id through to Fragment, which inflates that layout as the view.
     */
    public Hilt_MyLoadsFragment(int i) {
        super(i);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextComponentManager contextComponentManager = this.fragmentComponentManager;
        // Raises IllegalStateException if the instance, already wrapped for one activity, is
        // attached to a different activity.
        Preconditions.checkState(contextComponentManager == null || ComponentManager.findActivity(contextComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            MyLoadsFragmentInjector injector = (MyLoadsFragmentInjector) generatedComponent();
            injector.initialize();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            MyLoadsFragmentInjector injector = (MyLoadsFragmentInjector) generatedComponent();
            injector.initialize();
        }
    }

    public final void initializeComponentContext() {
        if (this.fragmentComponentManager == null) {
            // Uses super.getContext() because this class's getContext calls back into this method.
            this.fragmentComponentManager = new ContextComponentManager(super.getContext(), this);
            this.disableGetContextFix = FlagChecker.isEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: before attach, null; while attached, the wrapper; after detach, null, unless
        // the flag was true at first setup, in which case the original wrapper is returned.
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
        // The first check avoids locking once the manager exists; the second, inside the lock,
        // stops two threads from each creating one.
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
