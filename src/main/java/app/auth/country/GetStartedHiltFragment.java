/*
 * Base fragment that wraps its context in a ContextComponentManager and builds a ComponentManager
 * lazily. On the first attach it casts the component from h() to CountryChangeListener and calls
 * onCountryUpdated. Both onAttach overloads share that path, and the injected flag limits the call
 * to one per instance. getContext and onGetLayoutInflater hand out the wrapper instead of the base
 * context, so callers and inflated views see the same component-aware context.
 */
package app.auth.country;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.flags.FlagChecker;
import app.viewmodel2.HiltViewModels;
import app.viewmodel3.ComponentManager;
import app.viewmodel3.ContextComponentManager;

import ce.b_2;

import dagger.hilt.internal.Preconditions;

import io.valretec.authentication.ui.getstarted.GetStartedFragment;

public abstract class GetStartedHiltFragment extends Fragment implements b_2 {

    /**
     * Volatile so the double-checked locking in h() never publishes a partly built manager to
     * another thread.
     */
    public volatile ComponentManager componentManager;

    public ContextComponentManager componentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public GetStartedHiltFragment() {}

    public GetStartedHiltFragment(final int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Both overloads can run for one attach, so this flag stops a second callback.
        if (!injected) {
            injected = true;
            CountryChangeListener listener = (CountryChangeListener) h();
            // Only GetStartedFragment is expected to extend this class.
            listener.onCountryUpdated();
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextComponentManager componentContext = this.componentContext;
        // Fails if a wrapper already exists for a different activity, which means the fragment was
        // reattached elsewhere.
        Preconditions.checkState(componentContext == null || ComponentManager.getActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            CountryChangeListener listener = (CountryChangeListener) h();
            listener.onCountryUpdated();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false; otherwise it
        // returns the cached wrapper, never the base context.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        } else {
            ensureComponentContext();
            return componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModels.fromFragment(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object h() {
        // Lazily create the component manager, guarded by double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.h();
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new ContextComponentManager(super.getContext(), this);
            // Read only when the wrapper is first built, so later changes to the flag are not
            // seen.
            hasBaseContext = FlagChecker.isEnabled(super.getContext());
        }
    }
    public boolean hasBaseContext = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper on every call, unlike the single cached componentContext.
        return inflater.cloneInContext(new ContextComponentManager(inflater, this));
    }
}
