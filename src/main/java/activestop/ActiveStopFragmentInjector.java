package activestop;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects ActiveStopFragment.
 */
public interface ActiveStopFragmentInjector extends stop.ActiveStopInjector {
  void injectActiveStopFragment();
}
