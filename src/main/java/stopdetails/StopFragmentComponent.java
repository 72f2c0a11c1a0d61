package stopdetails;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects StopFragment.
 */
public interface StopFragmentComponent {
  void injectStopFragment();

  /** The same injection, under the name the fragment's Hilt base calls. */
  default void inject() {
    injectStopFragment();
  }
}
