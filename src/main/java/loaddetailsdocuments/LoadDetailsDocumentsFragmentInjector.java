package loaddetailsdocuments;

import io.valretec.testapp.ui.main.loaddetails.documents.DocumentsFragment;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects the load details'
 * DocumentsFragment.
 */
public interface LoadDetailsDocumentsFragmentInjector
    extends documentsinjection.DocumentsFragmentInjector {
  void injectLoadDetailsDocumentsFragment(DocumentsFragment fragment);

  /** The same injection, under the name the fragment's Hilt base calls. */
  @Override
  default void inject(DocumentsFragment fragment) {
    injectLoadDetailsDocumentsFragment(fragment);
  }
}
