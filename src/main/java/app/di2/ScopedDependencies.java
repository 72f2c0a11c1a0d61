/*
 * Immutable pair of the application component and the AppComponent scope, created by
 * AppComponent.b().
 */
package app.di2;

public final class ScopedDependencies {
  public final AppComponent2 component;
  public final AppComponent scope;

  public ScopedDependencies(AppComponent2 component, AppComponent scope) {
    this.component = component;
    this.scope = scope;
  }
}
