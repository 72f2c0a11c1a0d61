/*
 * Four task states; getEntries returns one cached object built once from values() by
 * DateFormatter.l.
 */
package app.tasks.status;

import app.util.DateFormatter;

import oj.a_2;

public enum TaskStatus {
    PENDING,
    ACTIVE,
    INCOMPLETE,
    COMPLETE;


    private static final a_2 $ENTRIES = DateFormatter.l(values());

    public static a_2<TaskStatus> getEntries() {
        return $ENTRIES;
    }
}
