/*
 * Enum of trip phases in declaration order, with its entries list built once, when the class
 * loads, from values().
 */
package app.model.stop;

import kotlin.enums.EnumEntries;

import helpers.DateFormatter;

public enum TripPhase {
    TRIP_BE_GOING,
    TRIP_ARRIVED,
    TRIP_COMPLETE;

    private static final EnumEntries<TripPhase> $ENTRIES = DateFormatter.enumEntries(values());

    public static EnumEntries<TripPhase> getEntries() {
        return $ENTRIES;
    }
}
