package app.callbacks;

// Stands in for Dagger's Preconditions.checkNotNullFromProvides (m).
public final class n1_2 {
    private n1_2() {
    }

    public static <T> T m(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }
}
