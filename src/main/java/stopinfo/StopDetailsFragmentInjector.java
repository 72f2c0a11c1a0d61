package stopinfo;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects the active stop's
 * DetailsFragment.
 */
public interface StopDetailsFragmentInjector extends stopdetails.DetailsFragmentInjector {
  void injectStopDetailsFragment();

  /** The same injection, under the name the fragment's Hilt base calls. */
  @Override
  default void inject() {
    injectStopDetailsFragment();
  }
}
