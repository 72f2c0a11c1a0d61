/*
 * Base Application that gives zd.d_2 a factory building AppComponent2 from new module objects and
 * a SettingsStore. On the first onCreate it takes the object from h(), treats it as an
 * ApplicationInjector and calls inject() before super.onCreate().
 */
package app.di2;

import android.app.Application;

import app.callbacks.ThrowableUtils;
import helpers.HelperModule;
import app.input.CoroutineHelper;

import io.valretec.testapp.MVVMApplication;

import modules.ComponentCallbackModule;
import modules.SpeedWarningModule;

import settings.ForceUpdateModule;
import settings.SettingsStore;

public abstract class BaseApplication extends Application implements ce.b_2 {
  /**
   * Guards onCreate so that injection runs at most once for each application object.
   */
  public boolean initialized = false;
  public final zd.d_2 injector =
      new zd.d_2(
          new zd.e_2() {
            @Override
            public final AppComponent2 a() {
              // Each call to this factory creates new module instances. How often that happens
              // depends on how zd.d_2 calls a().
              var module = new ae.a_2(BaseApplication.this);
              var coroutineHelper = new CoroutineHelper();
              var helperModule = new HelperModule();
              var componentCallback = new ComponentCallbackModule();
              var throwableUtils = new ThrowableUtils(0);
              var speedWarningCallback = new SpeedWarningModule();
              var forceUpdateCallback = new ForceUpdateModule();

              return new AppComponent2(coroutineHelper, module, helperModule, componentCallback, throwableUtils, speedWarningCallback, forceUpdateCallback, new SettingsStore());
            }
          });

  @Override
  public final Object h() {
    return injector.h();
  }

  @Override
  public void onCreate() {
    if (!this.initialized) {
      this.initialized = true;
      // h() must return an ApplicationInjector, or this cast throws ClassCastException during
      // startup.
      final ApplicationInjector applicationInjector = (ApplicationInjector) this.h();
      final MVVMApplication application = (MVVMApplication) this;
      applicationInjector.inject();
    }
    // Injection has already finished when the superclass onCreate runs.
    super.onCreate();
  }
}
