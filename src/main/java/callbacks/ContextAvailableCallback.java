package callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import io.valretec.testapp.ui.main.Hilt_MainActivity;

import main.MainActivityInjector;

/**
 * Injects the main activity once its context is available, before onCreate.
 */
public final class ContextAvailableCallback implements OnContextAvailableListener {
  public final Hilt_MainActivity activity;

  public ContextAvailableCallback(Hilt_MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // The flag is set before inject runs, so a second call returns early.
    if (activity.injected) {
      return;
    }
    activity.injected = true;
    // Throws ClassCastException if the component is not a MainActivityInjector.
    ((MainActivityInjector) activity.h()).injectMainActivity();
  }
}
