package account;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects AccountFragment.
 */
public interface AccountFragmentInjector {
  void injectAccountFragment();
}
