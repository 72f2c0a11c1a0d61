package home;

/**
 * Cast from the fragment component by the Hilt base; injects DashboardFragment.
 */
public interface DashboardInjector {
  void inject();
}
