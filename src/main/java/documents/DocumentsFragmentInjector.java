package documents;

/**
 * Cast from the fragment component by the Hilt base; injects the home screen's DocumentsFragment.
 */
public interface DocumentsFragmentInjector {
  void onReset();
}
