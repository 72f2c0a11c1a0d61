package app.renbeza;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects SearchDocumentFragment.
 */
public interface SearchDocumentFragmentComponent {
  void injectSearchDocumentFragment();

  /** The same injection, under the name the fragment's Hilt base calls. */
  default void inject() {
    injectSearchDocumentFragment();
  }
}
