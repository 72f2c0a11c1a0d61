package myloads;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects MyLoadsFragment.
 */
public interface MyLoadsFragmentInjector extends home.DashboardInjector {
  void injectMyLoadsFragment();
}
