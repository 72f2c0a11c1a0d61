/*
 * Wraps a context for a fragment so that views inflated through it get an inflater bound to this
 * wrapper. It drops its fragment and inflater references once the fragment's lifecycle reaches
 * ON_DESTROY. Both constructors register the lifecycle observer, getSystemService builds the
 * inflater lazily, and getFragment throws after destruction.
 */
package app.viewmodel3;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * Hilt's fragment context wrapper: the context a Hilt fragment hands out and inflates its views
 * with. Its layout inflater is cloned into this wrapper, and the fragment is let go when it is
 * destroyed.
 */
public final class ContextComponentManager extends ContextWrapper {
  public Fragment fragment;
  public LayoutInflater baseInflater;
  public LayoutInflater inflater;
  /**
   * Clearing the references on ON_DESTROY lets the fragment be collected even if this wrapper
   * outlives it.
   */
  public final LifecycleEventObserver fragmentLifecycleObserver = (source, event) -> {
    if (event == Lifecycle.Event.ON_DESTROY) {
      fragment = null;
      baseInflater = null;
      inflater = null;
    }
  };

  public ContextComponentManager(Context base, Fragment fragment) {
    super(base);
    this.fragment = fragment;
    fragment.getLifecycle().addObserver(fragmentLifecycleObserver);
  }

  /**
   * Keeps the given inflater, so the clone is made from it rather than from the base context's
   * inflater.
   */
  public ContextComponentManager(LayoutInflater baseInflater, Fragment fragment) {
    super(baseInflater.getContext());
    this.baseInflater = baseInflater;
    this.fragment = fragment;
    fragment.getLifecycle().addObserver(fragmentLifecycleObserver);
  }

  public Fragment getFragment() {
    if (fragment == null) {
      throw new NullPointerException("The fragment has already been destroyed.");
    }
    return fragment;
  }

  @Override
  public Object getSystemService(String name) {
    if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
      return getBaseContext().getSystemService(name);
    }
    // The inflater is cloned once and cached. After ON_DESTROY it is rebuilt from the base
    // context's inflater.
    if (inflater == null) {
      if (baseInflater == null) {
        baseInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
      }
      inflater = baseInflater.cloneInContext(this);
    }
    return inflater;
  }
}
