package vc;

// Stands in for App Center's AbstractChannelListener: a channel listener whose callbacks do
// nothing unless overridden; a receives each log being prepared.
public abstract class a_2 {
  public void a(dd.a_2 log) {
  }
}
