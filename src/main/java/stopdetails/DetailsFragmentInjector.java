package stopdetails;

/**
 * Cast from the fragment component by the Hilt base; injects the active stop's DetailsFragment.
 */
public interface DetailsFragmentInjector extends home.DashboardInjector {
}
