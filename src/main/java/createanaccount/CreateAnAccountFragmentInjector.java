package createanaccount;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects CreateAnAccountFragment.
 */
public interface CreateAnAccountFragmentInjector {
  void injectCreateAnAccountFragment();
}
