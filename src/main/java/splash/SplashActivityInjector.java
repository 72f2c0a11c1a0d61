package splash;

/**
 * Implemented by the activity component (ActivityComponentBase); injects SplashActivity.
 */
public interface SplashActivityInjector {
  void injectSplashActivity();
}
