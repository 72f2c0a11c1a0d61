package detailsinjection;

import io.valretec.testapp.ui.main.loaddetails.details.DetailsFragment;

/**
 * Cast from the fragment component by the Hilt base; injects the load details' DetailsFragment.
 */
public interface DetailsFragmentInjector {
  void inject(DetailsFragment fragment);
}
