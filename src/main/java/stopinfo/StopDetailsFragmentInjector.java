package stopinfo;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects the active stop's
 * DetailsFragment.
 */
public interface StopDetailsFragmentInjector extends stopdetails.DetailsFragmentInjector {
  void injectStopDetailsFragment();
}
