package previousdocuments;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects PreviousDocumentsFragment.
 */
public interface PreviousDocumentsFragmentInjector {
  void injectPreviousDocumentsFragment();

  /** The same injection, under the name the fragment's Hilt base calls. */
  default void initialize() {
    injectPreviousDocumentsFragment();
  }
}
