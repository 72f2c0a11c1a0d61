/*
 * Wires dependency injection into a stop-documents fragment built on k_2 with the
 * fragment_stop_documents layout. On the first attach it makes the context wrapper, stores the
 * FlagChecker result, and passes this fragment, cast to DocumentsFragment, to inject on the
 * component from a lazily created ComponentManager. The wrapper stands in for the host context in
 * getContext, each inflater is cloned into a new wrapper, and view models use a factory derived
 * from this fragment.
 */
package io.valretec.testapp.ui.main.stop.documents;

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

import dagger.hilt.internal.Preconditions;

import stopdocuments.DocumentsFragmentComponent;

import io.valretec.prodapp.R;

import app.flags.FlagChecker;

public abstract class Hilt_DocumentsFragment extends k_2 implements GeneratedComponentManager {
    public ContextComponentManager componentManager;
    public volatile ComponentManager component;
    public boolean injected;
    public final Object componentLock = new Object();
    public boolean injected2 = false;

    public Hilt_DocumentsFragment() {
        super(R.layout.fragment_stop_documents);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected2) {
            // Set before injecting so a repeat attach skips it; the cast to DocumentsFragment on
            // the next line throws ClassCastException for any other subclass.
            injected2 = true;
            ((DocumentsFragmentComponent) generatedComponent()).inject((DocumentsFragment) this);
        }
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = new ContextComponentManager(super.getContext(), this);
            // Recorded once, from the host context at the moment the wrapper is created.
            injected = FlagChecker.isEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only without a host context and with the stored flag false.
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

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextComponentManager contextComponentManager = this.componentManager;
        // A wrapper kept from an earlier attach must resolve to the activity given now, or
        // checkState throws.
        Preconditions.checkState(contextComponentManager == null || ComponentManager.findActivity(contextComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected2) {
            injected2 = true;
            ((DocumentsFragmentComponent) generatedComponent()).inject((DocumentsFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                // The inner check under the lock keeps two racing callers from each creating a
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
