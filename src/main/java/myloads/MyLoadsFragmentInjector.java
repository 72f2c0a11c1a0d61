package myloads;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects MyLoadsFragment.
 */
public interface MyLoadsFragmentInjector {
  void injectMyLoadsFragment();

  /** The same injection, under the name the fragment's Hilt base calls. */
  default void initialize() {
    injectMyLoadsFragment();
  }
}
