package stopdocuments;

import io.valretec.testapp.ui.main.stop.documents.DocumentsFragment;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects the stop's
 * DocumentsFragment.
 */
public interface DocumentsFragmentComponent {
  void injectStopDocumentsFragment(DocumentsFragment fragment);

  /** The same injection, under the name the fragment's Hilt base calls. */
  default void inject(DocumentsFragment fragment) {
    injectStopDocumentsFragment(fragment);
  }
}
