package homedocuments;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects the home screen's
 * DocumentsFragment.
 */
public interface HomeDocumentsFragmentInjector extends documents.DocumentsFragmentInjector {
  void injectDocumentsFragment();

  /** The same injection, under the name the fragment's Hilt base calls. */
  @Override
  default void onReset() {
    injectDocumentsFragment();
  }
}
