package dashboard;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects DashboardFragment.
 */
public interface DashboardFragmentInjector extends home.DashboardInjector {
  void injectDashboardFragment();
}
