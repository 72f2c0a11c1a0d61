package app.viewmodel3;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.di2.ActivityComponent;
import app.di2.FragmentInjector;
import app.di2.ViewComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hiltinternal.GeneratedComponentManager;

/**
 * Hilt's fragment component manager for the hand-written fragment bases: builds the fragment's
 * component once, from the component of the activity that hosts it.
 */
public final class ComponentManager implements GeneratedComponentManager {
  public final Fragment fragment;
  public volatile Object component;
  public final Object componentLock = new Object();

  public ComponentManager(Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Object generatedComponent() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /** The same component, under the name some fragment bases call. */
  public Object getComponent() {
    return generatedComponent();
  }

  private Object createComponent() {
    // The fragment must be attached: its host activity owns the component the fragment one is
    // built from.
    if (fragment.getHost() == null) {
      throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
    }
    Object host = fragment.getHost();
    Object activityComponent = host instanceof dagger.hilt.internal.GeneratedComponentManager
        ? ((dagger.hilt.internal.GeneratedComponentManager<?>) host).generatedComponent()
        : ((ce.b_2) host).h();
    ViewComponent builder = ((ActivityComponent) activityComponent).f();
    return new FragmentInjector(builder.component, builder.activityComponent);
  }

  /** The activity a (possibly wrapped) fragment context belongs to. */
  public static Context findActivity(Context context) {
    return FragmentComponentManager.findActivity(context);
  }

  public static Context unwrap(Context context) {
    return findActivity(context);
  }

  public static Context getActivity(Context context) {
    return findActivity(context);
  }
}
