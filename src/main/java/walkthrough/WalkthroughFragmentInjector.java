package walkthrough;

import io.valretec.authentication.ui.walkthrough.WalkthroughFragment;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects WalkthroughFragment.
 */
public interface WalkthroughFragmentInjector {
  void injectWalkthroughFragment(WalkthroughFragment fragment);
}
