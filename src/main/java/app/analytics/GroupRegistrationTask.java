/*
 * A Runnable that, when run, adds the group's GroupLogListener to the e collection of the
 * Analytics object's f field. It casts f to vc.e_2, so run() throws ClassCastException if f is any
 * other type.
 */
package app.analytics;

import android.content.Context;

import com.microsoft.appcenter.analytics.Analytics;

import vc.e_2;

public final class GroupRegistrationTask implements Runnable {
  public final Analytics analytics;
  public final AnalyticsGroup group;

  public GroupRegistrationTask(Analytics analytics, AnalyticsGroup group) {
    this.analytics = analytics;
    this.group = group;
  }

  @Override
  public final void run() {
    final Context context = analytics.t0;
    final var dispatcher = analytics.f;

    // Attaches the group's listener to the analytics channel.
    ((e_2) dispatcher).e.add(group.listener);
  }
}
