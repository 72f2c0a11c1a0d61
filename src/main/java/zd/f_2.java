package zd;

// Stands in for Hilt's ViewComponentManager; only its entry point is used.
public final class f_2 {
  private f_2() {
  }

  // ViewComponentBuilderEntryPoint: f gives the builder of the view component.
  public interface a_2 {
    Object f();
  }
}
