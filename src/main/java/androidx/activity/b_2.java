package androidx.activity;

// Stands in for R8's outlined string concatenations (a: text + object, b: text + text).
public final class b_2 {
    private b_2() {
    }

    public static String a(String prefix, Object value) {
        return prefix + value;
    }

    public static String b(String prefix, String value) {
        return prefix + value;
    }
}
