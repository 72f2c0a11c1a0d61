package loaddetails;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects LoadDetailsFragment.
 */
public interface LoadDetailsFragmentInjector extends home.DashboardInjector {
  void injectLoadDetailsFragment();
}
