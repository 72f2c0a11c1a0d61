package androidx.activity;

// Stands in for an R8-outlined StringBuilder chain: appends two strings and returns the text.
public final class j_2 {
    private j_2() {
    }

    public static String b(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
