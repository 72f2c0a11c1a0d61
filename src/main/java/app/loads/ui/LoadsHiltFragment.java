/*
 * Base for LoadsFragment that inflates fragment_loads, wraps its context in a cached
 * ContextComponentManager and builds a ComponentManager on first use of h(). On the first attach
 * through either onAttach overload, it casts the component to LoadsFragmentInjector and passes
 * itself in to be injected. The injected flag limits this to once. getContext and the layout
 * inflater expose the wrapper, and view models come from the Hilt factory.
 */
package app.loads.ui;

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

import io.valretec.prodapp.R;
import io.valretec.testapp.ui.main.home.myloads.loads.LoadsFragment;

public abstract class LoadsHiltFragment extends Fragment implements b_2 {

  public volatile ComponentManager componentManager;

  public ContextComponentManager componentContext;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public LoadsHiltFragment() {
    super(R.layout.fragment_loads);
  }

  public final void onAttach(final Context context) {
    super.onAttach(context);
    ensureComponentContext();
    // Casting this to LoadsFragment throws ClassCastException for any other subclass.
    if (!injected) {
      injected = true;
      ((LoadsFragmentInjector) this.h()).injectLoadsFragment((LoadsFragment) this);
    }
  }

  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    ContextComponentManager componentContext = this.componentContext;
    // Reattaching to a different activity after the wrapper was made fails this check.
    Preconditions.checkState(componentContext == null || ComponentManager.getActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((LoadsFragmentInjector) this.h()).injectLoadsFragment((LoadsFragment) this);
    }
  }

  public final Context getContext() {
    // Null only without a base context and with the flag false; the flag is fixed when the wrapper
    // is first built.
    if (super.getContext() == null && !hasBaseContext ) {
      return null;
    } else {
      ensureComponentContext();
      return componentContext;
    }
  }

  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModels.fromFragment(this, super.getDefaultViewModelProviderFactory());
  }

  public final Object h() {
    // Lazily create the component manager, guarded by double-checked locking.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    // The object returned here is what both onAttach overloads cast to the injector.
    return componentManager.h();
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = new ContextComponentManager(super.getContext(), this);
      hasBaseContext = FlagChecker.isEnabled(super.getContext());
    }
  }
  public boolean hasBaseContext = false;

  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater gets its own fresh wrapper around it.
    return inflater.cloneInContext(new ContextComponentManager(inflater, this));
  }
}
