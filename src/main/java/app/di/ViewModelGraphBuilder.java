package app.di;

import app.di2.AppComponent;
import app.di2.AppComponent2;

/**
 * Builds a view-model graph (ViewModelGraph) for each view model, from the application component
 * and the retained component of the activity that asks.
 */
public final class ViewModelGraphBuilder implements xd.a_2 {
  public final AppComponent2 appComponent;
  public final AppComponent retainedComponent;

  public ViewModelGraphBuilder(AppComponent2 appComponent, AppComponent retainedComponent) {
    this.appComponent = appComponent;
    this.retainedComponent = retainedComponent;
  }
}
