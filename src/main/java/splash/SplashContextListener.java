package splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import io.valretec.testapp.ui.splash.Hilt_SplashActivity;

/**
 * Injects the splash activity once its context is available, before onCreate.
 */
public final class SplashContextListener implements OnContextAvailableListener {
  public final Hilt_SplashActivity activity;

  public SplashContextListener(Hilt_SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // The flag is set before inject runs, so a second call returns early.
    if (activity.injected) {
      return;
    }
    activity.injected = true;
    // Throws ClassCastException if the component is not a SplashActivityInjector.
    ((SplashActivityInjector) activity.generatedComponent()).injectSplashActivity();
  }
}
