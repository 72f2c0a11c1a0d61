package a0;

// Stands in for the precondition helper androidx.core.util.Preconditions.checkState (n).
public final class n1_2 {
    private n1_2() {
    }

    public static void n(String message, boolean expression) {
        androidx.core.util.Preconditions.checkState(expression, message);
    }
}
