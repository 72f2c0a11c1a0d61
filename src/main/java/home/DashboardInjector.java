package home;

/**
 * Cast from the fragment component by the Hilt bases of the fragments injected without arguments.
 */
public interface DashboardInjector {
  /**
   * The fragments' no-argument injection, one method for all of them: the fragment component's
   * no-argument inject methods fill nothing.
   */
  default void inject() {
  }

  /** The same, under the name some Hilt bases call. */
  default void initialize() {
  }
}
