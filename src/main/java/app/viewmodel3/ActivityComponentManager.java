package app.viewmodel3;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di2.ActivityComponent;
import app.di2.AppComponent;
import app.di2.ScopedDependencies;

import hiltinternal.GeneratedComponentManager;

/**
 * Hilt's activity component manager for the hand-written activity bases: builds the activity's
 * component once. The retained component behind it lives in a view model of the activity, so it
 * outlives configuration changes.
 */
public final class ActivityComponentManager implements GeneratedComponentManager {
  public final Activity activity;
  public volatile Object component;
  public final Object componentLock = new Object();

  public ActivityComponentManager(Activity activity) {
    this.activity = activity;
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

  private Object createComponent() {
    if (!(activity.getApplication() instanceof ce.b_2)) {
      throw new IllegalStateException(
          "Hilt Activity must be attached to an @HiltAndroidApp Application. "
              + "Found: " + activity.getApplication().getClass());
    }
    ComponentActivity owner = (ComponentActivity) activity;
    AppComponent retainedComponent = new ViewModelProvider(owner, new ContextViewModelFactory(owner))
        .get(ContextComponents.ContextViewModel.class)
        .component;
    ScopedDependencies dependencies = retainedComponent.b();
    return new ActivityComponent(dependencies.component, dependencies.scope);
  }
}
