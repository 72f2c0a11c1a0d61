package home;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects the home fragment.
 */
public interface HomeFragmentInjector {
  void injectHomeFragment();
}
