/*
 * Base class for the map fragment: it inflates fragment_map. On first attach, it casts its lazily
 * created component to Refreshable and calls refresh on it, rather than injecting the fragment.
 * Both onAttach overloads share that step and the initContext call that wraps the host context in
 * a ContextComponentManager. The injected flag limits refresh to one run per instance. View model
 * creation goes through HiltViewModels, with the superclass factory as fallback.
 */
package io.valretec.testapp.ui.main.map;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.k_2;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import app.flags.FlagChecker;
import hiltinternal.GeneratedComponentManager;
import app.viewmodel3.ComponentManager;
import app.viewmodel3.ContextComponentManager;
import app.viewmodel2.HiltViewModels;

import io.valretec.prodapp.R;

import app.map.job.Refreshable;

public abstract class Hilt_MapFragment extends k_2 implements GeneratedComponentManager {

  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean hasBaseContext;

  public ContextComponentManager contextWrapper;
  public boolean injected = false;

  public Hilt_MapFragment() {
    super(R.layout.fragment_map);
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }

    // If no attach has built the wrapper yet, it is built here on first use. After that the same
    // instance is returned every time, since nothing here resets contextWrapper.
    initContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModels.fromFragment(this, super.getDefaultViewModelProviderFactory());
  }

  // Lazily creates the component manager once, guarded by componentLock.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    // Once the volatile field is set, every later call skips the lock and goes straight to the
    // single manager's component.
    return componentManager.generatedComponent();
  }

  public final void initContext() {
    if (contextWrapper == null) {
      contextWrapper = new ContextComponentManager(super.getContext(), this);
      hasBaseContext = FlagChecker.isEnabled(super.getContext());
    }
  }

  @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
          injected = true;
          // Throws ClassCastException if the component from generatedComponent does not implement
          // Refreshable.
          Refreshable refreshable = (Refreshable) generatedComponent();
          refreshable.refresh();
        }
    }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextComponentManager contextComponentManager = contextWrapper;
    // A second attach with the same activity passes, because unwrap returns that activity. A
    // different activity fails the state check with the message below.
    Preconditions.checkState(contextComponentManager == null
                || ComponentManager.unwrap(contextComponentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments "
                + "should not be retained.");

    initContext();
    if (!injected) {
      injected = true;
      Refreshable refreshable = (Refreshable) generatedComponent();
      refreshable.refresh();
    }
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(
          Bundle savedInstanceState) {

    LayoutInflater v = super.onGetLayoutInflater(savedInstanceState);
    return v.cloneInContext(new ContextComponentManager(v, this));
  }
}
