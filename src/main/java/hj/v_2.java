package hj;

import kotlin.Unit;

// Stands in for kotlin.Unit (a is Unit.INSTANCE).
public final class v_2 {
    public static final Unit a = Unit.INSTANCE;

    private v_2() {
    }
}
