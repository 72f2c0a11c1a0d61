package lordavia;

import io.valretec.testapp.ui.main.next_stops.LordaViaFragment;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects LordaViaFragment.
 */
public interface LordaViaFragmentInjector {
  void injectLordaViaFragment(LordaViaFragment fragment);

  /** The same injection, under the name the fragment's Hilt base calls. */
  default void inject(LordaViaFragment fragment) {
    injectLordaViaFragment(fragment);
  }
}
