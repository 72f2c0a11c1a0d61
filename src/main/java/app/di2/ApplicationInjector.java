/*
 * BaseApplication.onCreate calls inject() on the object returned by h().
 */
package app.di2;

public interface ApplicationInjector {
  void inject();
}
