package ij;

import java.util.List;

import kotlin.collections.CollectionsKt;

// Stands in for kotlin.collections.CollectionsKt (b0 = firstOrNull).
public final class v_2 {
    private v_2() {
    }

    public static <T> T b0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }
}
