package app.renbeza;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects SearchDocumentFragment.
 */
public interface SearchDocumentFragmentComponent extends home.DashboardInjector {
  void injectSearchDocumentFragment();
}
