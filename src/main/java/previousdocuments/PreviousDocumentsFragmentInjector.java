package previousdocuments;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects PreviousDocumentsFragment.
 */
public interface PreviousDocumentsFragmentInjector extends home.DashboardInjector {
  void injectPreviousDocumentsFragment();
}
