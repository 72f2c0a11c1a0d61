package g8;

// Stands in for the merged holder of kotlin.enums.EnumEntriesKt.enumEntries (l) and a cached main
// thread (b).
public final class a_2 {
    public static Thread b;

    private a_2() {
    }

    public static <E extends Enum<E>> oj.a_2<E> l(E[] entries) {
        return new oj.b_2<>(entries);
    }
}
