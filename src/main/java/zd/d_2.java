package zd;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

// Stands in for Hilt's ApplicationComponentManager: h returns the application component, created
// once from the supplier. Hilt's own manager does the work.
public final class d_2 {
  private final ApplicationComponentManager manager;

  public d_2(e_2 componentCreator) {
    this.manager = new ApplicationComponentManager(componentCreator::a);
  }

  public Object h() {
    return manager.generatedComponent();
  }
}
