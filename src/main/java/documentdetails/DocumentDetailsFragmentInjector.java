package documentdetails;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects DocumentDetailsFragment.
 */
public interface DocumentDetailsFragmentInjector {
  void injectDocumentDetailsFragment();
}
