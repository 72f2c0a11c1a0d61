package zd;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.di2.AppComponent;
import app.di2.ComponentHolder;
import app.viewmodel2.CloseableRegistry;

// Stands in for Hilt's ActivityRetainedComponentManager: h returns the activity-retained
// component, kept in a ViewModel of the activity so that it survives configuration changes.
public final class c_2 {
  private final ComponentActivity activity;
  private volatile Object component;
  private final Object componentLock = new Object();

  public c_2(ComponentActivity activity) {
    this.activity = activity;
  }

  public Object h() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new ViewModelProvider(activity, new Factory(activity)).get(b_2.class).a;
        }
      }
    }
    return component;
  }

  // ActivityRetainedComponentBuilderEntryPoint, installed in the application component.
  public interface a_2 {
    ComponentHolder componentProvider();
  }

  // ActivityRetainedLifecycleEntryPoint, installed in the activity-retained component.
  public interface c_3 {
    ud.a_2 a();
  }

  // ActivityRetainedComponentViewModel: holds the component; clearing it ends the retained
  // lifecycle.
  public static final class b_2 extends ViewModel {
    final Object a;

    b_2(Object component) {
      this.a = component;
    }

    @Override
    protected void onCleared() {
      super.onCleared();
      ((CloseableRegistry) ((c_3) a).a()).closeAll();
    }
  }

  private static final class Factory implements ViewModelProvider.Factory {
    private final ComponentActivity context;

    Factory(ComponentActivity context) {
      this.context = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
      ComponentHolder builder =
          ((a_2) ((ce.b_2) context.getApplicationContext()).h()).componentProvider();
      return (T) new b_2(new AppComponent(builder.component));
    }
  }
}
