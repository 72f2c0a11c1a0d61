package mapscreen;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects MapFragment.
 */
public interface MapFragmentInjector {
  void injectMapFragment();
}
