package stopdocuments;

import io.valretec.testapp.ui.main.home.activestop.documents.DocumentsFragment;

/**
 * Cast from the fragment component by the Hilt base; injects the active stop's DocumentsFragment.
 */
public interface DocumentsFragmentInjector {
  void inject(DocumentsFragment fragment);
}
