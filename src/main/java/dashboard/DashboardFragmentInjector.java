package dashboard;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects DashboardFragment.
 */
public interface DashboardFragmentInjector extends home.DashboardInjector {
  void injectDashboardFragment();

  /** The same injection, under the name the fragment's Hilt base calls. */
  @Override
  default void inject() {
    injectDashboardFragment();
  }
}
