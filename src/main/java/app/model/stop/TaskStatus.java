/*
 * Enum of task states from pending to complete; its entries list is built once from values(), so
 * it follows declaration order.
 */
package app.model.stop;

import kotlin.enums.EnumEntries;

import helpers.DateFormatter;

public enum TaskStatus {
    PENDING,
    ACTIVE,
    INCOMPLETE,
    COMPLETE;

    private static final EnumEntries<TaskStatus> $ENTRIES = DateFormatter.enumEntries(values());

    public static EnumEntries<TaskStatus> getEntries() {
        return $ENTRIES;
    }
}
