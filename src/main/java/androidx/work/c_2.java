package androidx.work;

// Stands in for WorkManager's Data; c is Data.EMPTY.
public final class c_2 {
    private c_2() {
    }

    public static final Data c = Data.EMPTY;
}
