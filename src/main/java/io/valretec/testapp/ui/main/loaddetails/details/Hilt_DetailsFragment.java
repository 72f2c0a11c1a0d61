/*
 * Base class for the details fragment: it inflates fragment_details and feeds dependencies into
 * the DetailsFragment subclass. On first attach, initContext wraps the host context in a
 * ContextComponentManager. The lazily built component is then cast to DetailsFragmentInjector and
 * injects this instance. getContext and onGetLayoutInflater hand out wrapped contexts.
 * getDefaultViewModelProviderFactory routes view model creation through HiltViewModels, with the
 * superclass factory as fallback.
 */
package io.valretec.testapp.ui.main.loaddetails.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.k_2;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import detailsinjection.DetailsFragmentInjector;

import app.flags.FlagChecker;
import hiltinternal.GeneratedComponentManager;
import app.viewmodel3.ComponentManager;
import app.viewmodel3.ContextComponentManager;
import app.viewmodel2.HiltViewModels;

import io.valretec.prodapp.R;

public abstract class Hilt_DetailsFragment extends k_2 implements GeneratedComponentManager {

  /**
   * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
   * has just published.
   */
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean hasBaseContext;

  public ContextComponentManager contextWrapper;
  public boolean injected = false;

  public Hilt_DetailsFragment() {
    super(R.layout.fragment_details);
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }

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
        // The second check under the lock stops a thread that was waiting from replacing the
        // manager the first thread built.
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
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
          // The flag is set before injecting, so a nested or second attach callback falls through.
          // The casts throw ClassCastException if the component is not a DetailsFragmentInjector
          // or this is not a DetailsFragment.
          injected = true;
          ((DetailsFragmentInjector) generatedComponent()).inject((DetailsFragment) this);
        }
    }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextComponentManager contextComponentManager = contextWrapper;
    // Passes on the first attach, when no wrapper exists yet. Fails if this instance was attached
    // to activity A and is now being attached to activity B.
    Preconditions.checkState(contextComponentManager == null
                || ComponentManager.unwrap(contextComponentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments "
                + "should not be retained.");

    initContext();
    if (!injected) {
      injected = true;
      ((DetailsFragmentInjector) generatedComponent()).inject((DetailsFragment) this);
    }
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(
          Bundle savedInstanceState) {

    LayoutInflater v = super.onGetLayoutInflater(savedInstanceState);
    return v.cloneInContext(new ContextComponentManager(v, this));
  }
}
