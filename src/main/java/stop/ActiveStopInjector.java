package stop;

/**
 * Cast from the fragment component by the Hilt base; injects ActiveStopFragment.
 */
public interface ActiveStopInjector extends home.DashboardInjector {
}
