package helpers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

// Stands in for kotlin.enums.EnumEntriesKt: enumEntries builds the read-only list of an enum's
// constants that the enums' getEntries return.
public final class DateFormatter {
    private DateFormatter() {
    }

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
