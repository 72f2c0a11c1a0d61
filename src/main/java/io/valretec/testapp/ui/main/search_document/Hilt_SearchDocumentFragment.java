/*
 * Adds dependency-injection setup on top of BaseFragment for a search-document fragment. On the
 * first attach, through either onAttach overload, it builds the context wrapper, records the
 * FlagChecker result, then takes the component from a lazily created ComponentManager and calls
 * inject on it. getContext and onGetLayoutInflater hand out ContextComponentManager wrappers in
 * place of the host context and inflater, and view models come from a factory built from this
 * fragment and the default one. The two flags do different jobs: injected2 makes the inject call
 * happen once, while injected only decides whether getContext may return null.
 */
package io.valretec.testapp.ui.main.search_document;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.renbeza.SearchDocumentFragmentComponent;

import app.viewmodel2.HiltViewModels;

import app.viewmodel3.ComponentManager;
import app.viewmodel3.ContextComponentManager;

import hiltinternal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import io.valretec.testapp.ui.base.fragment.BaseFragment;

import app.flags.FlagChecker;

public abstract class Hilt_SearchDocumentFragment extends BaseFragment implements GeneratedComponentManager {
    public ContextComponentManager componentManager;
    /**
     * Created at most once by generatedComponent while holding componentLock; volatile lets
     * threads that skip the lock see the finished instance.
     */
    public volatile ComponentManager component;
    public boolean injected;
    public final Object componentLock = new Object();
    public boolean injected2 = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // injected2 is set before inject runs, so a later attach through either overload does not
        // inject again.
        if (!injected2) {
            injected2 = true;
            SearchDocumentFragmentComponent fragmentComponent = (SearchDocumentFragmentComponent) generatedComponent();
            // Fails fast if this instance is not a SearchDocumentFragment.
            fragmentComponent.inject();
        }
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = new ContextComponentManager(super.getContext(), this);
            injected = FlagChecker.isEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the recorded flag is false;
        // otherwise the wrapper is created if needed and returned.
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
        // A wrapper left from an earlier attach must resolve, via findActivity, to this same
        // activity, else checkState throws with this message.
        Preconditions.checkState(contextComponentManager == null || ComponentManager.findActivity(contextComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected2) {
            injected2 = true;
            SearchDocumentFragmentComponent fragmentComponent = (SearchDocumentFragmentComponent) generatedComponent();
            // Fails fast if this instance is not a SearchDocumentFragment.
            fragmentComponent.inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                // The second null check, inside the lock, stops two threads that both saw null
                // from each creating a manager.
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
