package base;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects VerificationFragment.
 */
public interface BaseFragmentInjector {
  void injectVerificationFragment();
}
