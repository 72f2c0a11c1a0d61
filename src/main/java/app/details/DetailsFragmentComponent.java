package app.details;

import io.valretec.testapp.ui.main.loaddetails.details.DetailsFragment;

/**
 * Implemented by the fragment component (FragmentComponentBase); injects the load details'
 * DetailsFragment.
 */
public interface DetailsFragmentComponent extends detailsinjection.DetailsFragmentInjector, home.DashboardInjector {
  void injectDetailsFragment(DetailsFragment fragment);

  /** The same injection, under the name the fragment's Hilt base calls. */
  @Override
  default void inject(DetailsFragment fragment) {
    injectDetailsFragment(fragment);
  }
}
