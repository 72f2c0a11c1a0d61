/*
 * Implements xd.a_2 and keeps the component and scope given to it by ActivityComponent.a().
 */
package app.di2;

public final class ViewModelFactories implements xd.a_2 {
  public final AppComponent2 component;
  public final AppComponent scope;

  public ViewModelFactories(AppComponent2 component, AppComponent scope) {
    this.component = component;
    this.scope = scope;
  }
}
