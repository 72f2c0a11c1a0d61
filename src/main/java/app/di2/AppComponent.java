/*
 * Application-scoped component. a() returns one CloseableRegistry per AppComponent through a
 * Dagger DoubleCheck provider, while b() builds a new ScopedDependencies on each call.
 */
package app.di2;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class AppComponent extends AppComponentBase {
  public final AppComponent2 component;
  public final AppComponent self;
  /**
   * DoubleCheck keeps the first result, so every call to a() on this instance returns the same
   * object.
   */
  public final Provider<ud.a_2> viewModelProvider = DoubleCheck.provider(new NewInstanceProvider<>());

  public AppComponent(AppComponent2 component) {
    this.self = this;
    this.component = component;
  }

  @Override
  public ScopedDependencies b() {
    return new ScopedDependencies(component, self);
  }

  @Override
  public ud.a_2 a() {
    return viewModelProvider.get();
  }

  /**
   * Creates a new object on every get(); the caching comes only from the DoubleCheck wrapper.
   */
  public static final class NewInstanceProvider<T> implements Provider<T> {
    @Override
    public final T get() {
      return (T) new app.viewmodel2.CloseableRegistry();
    }
  }
}
