package zd;

import android.app.Activity;
import androidx.activity.ComponentActivity;
import app.di2.ActivityComponent;
import app.di2.ScopedDependencies;

// Stands in for Hilt's ActivityComponentManager: h returns the activity's component, built once
// from the activity-retained component's builder.
public class a_2 {
  private volatile Object component;
  private final Object componentLock = new Object();
  protected final Activity activity;
  private final c_2 activityRetainedComponentManager;

  public a_2(Activity activity) {
    this.activity = activity;
    this.activityRetainedComponentManager = new c_2((ComponentActivity) activity);
  }

  public Object h() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  protected Object createComponent() {
    ScopedDependencies builder =
        (ScopedDependencies) ((a_3) activityRetainedComponentManager.h()).b();
    return new ActivityComponent(builder.component, builder.scope);
  }

  // ActivityComponentBuilderEntryPoint, installed in the activity-retained component.
  public interface a_3 {
    Object b();
  }
}
