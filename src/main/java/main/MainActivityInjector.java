package main;

/**
 * Implemented by the activity component (ActivityComponentBase); injects MainActivity.
 */
public interface MainActivityInjector {
  void injectMainActivity();
}
