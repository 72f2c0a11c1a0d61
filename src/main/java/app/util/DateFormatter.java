package app.util;

// Stands in for kotlin.enums.EnumEntriesKt.enumEntries (l), as g8.a_2 does: the read-only list of
// an enum's constants that the enums' getEntries return.
public final class DateFormatter {
    private DateFormatter() {
    }

    public static <E extends Enum<E>> oj.a_2<E> l(E[] entries) {
        return g8.a_2.l(entries);
    }
}
