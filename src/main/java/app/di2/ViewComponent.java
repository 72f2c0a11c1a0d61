/*
 * Holds the application component and the ActivityComponent whose f() created it.
 */
package app.di2;

public final class ViewComponent {
  public final AppComponent2 component;
  public final ActivityComponent activityComponent;

  public ViewComponent(AppComponent2 component, AppComponent scope, ActivityComponent activityComponent) {
      this.component = component;
      this.activityComponent = activityComponent;
  }
}
