package activestopdocuments;

import io.valretec.testapp.ui.main.home.activestop.documents.DocumentsFragment;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects the active stop's
 * DocumentsFragment.
 */
public interface ActiveStopDocumentsFragmentInjector
    extends stopdocuments.DocumentsFragmentInjector {
  void injectActiveStopDocumentsFragment(DocumentsFragment fragment);

  /** The same injection, under the name the fragment's Hilt base calls. */
  @Override
  default void inject(DocumentsFragment fragment) {
    injectActiveStopDocumentsFragment(fragment);
  }
}
