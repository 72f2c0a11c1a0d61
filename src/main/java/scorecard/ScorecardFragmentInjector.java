package scorecard;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects ScorecardFragment.
 */
public interface ScorecardFragmentInjector {
  void injectScorecardFragment();

  /** The same injection, under the name the fragment's Hilt base calls. */
  default void inject() {
    injectScorecardFragment();
  }
}
