package documentsinjection;

import io.valretec.testapp.ui.main.loaddetails.documents.DocumentsFragment;

/**
 * Cast from the fragment component by the Hilt base; injects the load details' DocumentsFragment.
 */
public interface DocumentsFragmentInjector {
  void inject(DocumentsFragment fragment);
}
