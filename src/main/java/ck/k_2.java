package ck;

import kotlin.text.StringsKt;

// Stands in for Kotlin's String.replace(oldValue, newValue): every occurrence, case-sensitive.
public final class k_2 {
    private k_2() {
    }

    public static String T(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
