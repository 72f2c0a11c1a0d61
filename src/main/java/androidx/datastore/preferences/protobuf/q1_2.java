package androidx.datastore.preferences.protobuf;

// Stands in for R8's outlined string concatenations (b: three strings, c: text + object).
public final class q1_2 {
    private q1_2() {
    }

    public static String b(String first, String second, String third) {
        return first + second + third;
    }

    public static String c(String prefix, Object value) {
        return prefix + value;
    }
}
