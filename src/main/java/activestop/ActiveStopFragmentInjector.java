package activestop;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects ActiveStopFragment.
 */
public interface ActiveStopFragmentInjector extends stop.ActiveStopInjector {
  void injectActiveStopFragment();

  /** The same injection, under the name the fragment's Hilt base calls. */
  @Override
  default void inject() {
    injectActiveStopFragment();
  }
}
