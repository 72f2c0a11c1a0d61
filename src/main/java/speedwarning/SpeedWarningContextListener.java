package speedwarning;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import io.valretec.testapp.ui.speedwarning.Hilt_SpeedWarningActivity;

/**
 * Injects the speed-warning activity once its context is available, before onCreate.
 */
public final class SpeedWarningContextListener implements OnContextAvailableListener {
  public final Hilt_SpeedWarningActivity activity;

  public SpeedWarningContextListener(Hilt_SpeedWarningActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // The flag is set before inject runs, so a second call returns early.
    if (activity.injected) {
      return;
    }
    activity.injected = true;
    // Throws ClassCastException if the component is not a SpeedWarningActivityInjector.
    ((SpeedWarningActivityInjector) activity.generatedComponent()).injectSpeedWarningActivity();
  }
}
