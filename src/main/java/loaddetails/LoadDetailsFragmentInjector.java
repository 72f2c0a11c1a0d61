package loaddetails;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects LoadDetailsFragment.
 */
public interface LoadDetailsFragmentInjector {
  void injectLoadDetailsFragment();

  /** The same injection, under the name the fragment's Hilt base calls. */
  default void initialize() {
    injectLoadDetailsFragment();
  }
}
