/*
 * Filters logs for one AnalyticsGroup. A log goes on only if it is a c_2 whose h field is this
 * listener's group, every ancestor reached through parent is enabled, and the group itself is
 * enabled. Every failed check returns at once.
 */
package app.analytics;

import app.session.model.a_2;
import app.session.model.c_2;

import java.util.concurrent.ConcurrentHashMap;

public final class GroupLogListener extends vc.a_2 {
  public final AnalyticsGroup group;

  public GroupLogListener(AnalyticsGroup group) {
    new ConcurrentHashMap<>();
    this.group = group;
  }

  @Override
  public final void a(dd.a_2 log) {
    // This is an identity comparison. A log tagged with a different AnalyticsGroup instance is
    // dropped, even if that group has the same name.
    if (!(log instanceof c_2)
        || log.h != group) {
      return;
    }

    // Every ancestor group has to be enabled.
    var parentGroup = group.parent;
    // Walks from the nearest parent up to the root and stops at the first disabled one. Groups
    // made by the AnalyticsGroup(String) constructor have a null parent, so for them this loop
    // does nothing.
    while (parentGroup != null) {
      if (!parentGroup.isEnabled()) {
        return;
      }
      parentGroup = parentGroup.parent;
    }

    // The group's own flag is read only after every ancestor has passed.
    if (group.isEnabled()) {
      final a_2 logPart = ((c_2) log).o.f;

      var groupToExecute = group.parent;
      while (groupToExecute != null) {
        groupToExecute.listener.getClass();
        groupToExecute = groupToExecute.parent;
      }

      groupToExecute = group.parent;
      while (groupToExecute != null) {
        groupToExecute.listener.getClass();
        groupToExecute = groupToExecute.parent;
      }

      groupToExecute = group.parent;
      while (groupToExecute != null) {
        groupToExecute.listener.getClass();
        groupToExecute = groupToExecute.parent;
      }

      groupToExecute = group.parent;
      while (groupToExecute != null) {
        groupToExecute.listener.getClass();
        groupToExecute = groupToExecute.parent;
      }
    }
  }
}
