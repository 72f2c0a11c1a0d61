package speedwarning;

/**
 * Implemented by the activity component (ActivityComponentBase); injects SpeedWarningActivity.
 */
public interface SpeedWarningActivityInjector {
  void injectSpeedWarningActivity();
}
