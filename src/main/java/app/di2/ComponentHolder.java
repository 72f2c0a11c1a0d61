/*
 * Holds one AppComponent2 reference in a final field.
 */
package app.di2;

public final class ComponentHolder {
  public final AppComponent2 component;

  public ComponentHolder(AppComponent2 component) {
    this.component = component;
  }
}
