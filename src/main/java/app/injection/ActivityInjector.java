/*
 * ActivityInjectCallback calls inject() on this once per activity.
 */
package app.injection;

public interface ActivityInjector {
  void inject();
}
