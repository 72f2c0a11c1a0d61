package a0;

// Stands in for the precondition helpers: androidx.core.util.Preconditions.checkState (n) and
// Dagger's Preconditions.checkNotNullFromComponent (l).
public final class n1_2 {
    private n1_2() {
    }

    public static void n(String message, boolean expression) {
        androidx.core.util.Preconditions.checkState(expression, message);
    }

    public static void l(Object reference) {
        dagger.internal.Preconditions.checkNotNullFromComponent(reference);
    }
}
