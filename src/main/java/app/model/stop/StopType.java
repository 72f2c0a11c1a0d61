/*
 * Enum of stop kinds, pickup or delivery, with its entries list built once from values() in
 * declaration order.
 */
package app.model.stop;

import kotlin.enums.EnumEntries;

import helpers.DateFormatter;

public enum StopType {
    PICKUP,
    DELIVERY;

    private static final EnumEntries<StopType> $ENTRIES = DateFormatter.enumEntries(values());

    public static EnumEntries<StopType> getEntries() {
        return $ENTRIES;
    }
}
