/*
 * Names an analytics group and decides whether it is enabled by reading a boolean from md.d_2.b,
 * with true as the default. Each group builds its own GroupLogListener, which calls isEnabled() on
 * the group and its ancestors to filter logs.
 */
package app.analytics;

import com.microsoft.appcenter.analytics.Analytics;

import app.session.model.k_2;

import java.util.HashMap;
import java.util.regex.Pattern;

public final class AnalyticsGroup {
  public final String name;
  public final GroupLogListener listener;
  public final AnalyticsGroup parent;

  public AnalyticsGroup(String name) {
    new HashMap<>();
    this.name = name;
    parent = null;
    listener = new GroupLogListener(this);
  }

  public final boolean isEnabled() {
    final Pattern pattern = k_2.a;
    // The preference key is "<instance prefix>/<part of the name before the first dash>".
    final var key = String.format("%s/%s", Analytics.getInstance().m(), name.split("-")[0]);
    // Example: the name "orders-v2" gives the suffix "orders", and a name with no dash uses the
    // whole name. A key that was never stored counts as enabled.
    return md.d_2.b.getBoolean(key, true);
  }
}
