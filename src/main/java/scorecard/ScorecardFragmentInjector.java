package scorecard;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects ScorecardFragment.
 */
public interface ScorecardFragmentInjector extends home.DashboardInjector {
  void injectScorecardFragment();
}
