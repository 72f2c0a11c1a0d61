/*
 * Overrides a(log) of vc.a_2 with an empty body, so every log is ignored.
 */
package app.analytics;

public final class EmptyLogListener extends vc.a_2 {
  @Override
  public final void a(dd.a_2 log) {}
}
