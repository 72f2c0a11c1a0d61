/*
 * Callback whose a(context) injects a Hilt_AuthenticationActivity at most once. It sets the
 * activity's injected flag, takes an ActivityInjector from activity.h(), and calls inject().
 */
package app.injection;

import android.content.Context;

import io.valretec.authentication.ui.AuthenticationActivity;
import io.valretec.authentication.ui.Hilt_AuthenticationActivity;

public final class ActivityInjectCallback implements c.b_2 {
  public final Hilt_AuthenticationActivity activity;

  public ActivityInjectCallback(Hilt_AuthenticationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(Context context) {
    if (activity.injected) {
      return;
    }
    // The flag is set before inject() runs, so an injection that throws is not retried on a later
    // call.
    activity.injected = true;
    // h() must return an ActivityInjector and the activity must be an AuthenticationActivity, or
    // these casts throw ClassCastException.
    final ActivityInjector injector = (ActivityInjector) activity.h();
    final AuthenticationActivity authenticationActivity = (AuthenticationActivity) activity;
    injector.inject();
  }
}
