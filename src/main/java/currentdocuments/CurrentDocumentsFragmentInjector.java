package currentdocuments;

import io.valretec.testapp.ui.main.home.documents.current.CurrentDocumentsFragment;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects CurrentDocumentsFragment.
 */
public interface CurrentDocumentsFragmentInjector {
  void injectCurrentDocumentsFragment(CurrentDocumentsFragment fragment);

  /** The same injection, under the name the fragment's Hilt base calls. */
  default void inject(CurrentDocumentsFragment fragment) {
    injectCurrentDocumentsFragment(fragment);
  }
}
