package helpers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

// Stands in for kotlin.enums.EnumEntriesKt under the name the Java enums call: enumEntries builds
// an enum's entries list from its values().
public final class DateFormatter {
    private DateFormatter() {
    }

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
