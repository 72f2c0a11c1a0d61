package stopdetails;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects StopFragment.
 */
public interface StopFragmentComponent extends home.DashboardInjector {
  void injectStopFragment();
}
