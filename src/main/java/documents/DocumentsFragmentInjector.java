package documents;

/**
 * Cast from the fragment component by the home screen DocumentsFragment's Hilt base, which calls
 * onReset from onAttach. That fragment has no injected members, so the call takes no fragment
 * (the component answers it through HomeDocumentsFragmentInjector).
 */
public interface DocumentsFragmentInjector {
  void onReset();
}
