package androidx.work;

// Stands in for WorkManager's ListenableWorker; a_2 for ListenableWorker.Result, a_3 for
// Result.Failure and b_2 for Result.Retry.
public final class d_2 {
    private d_2() {
    }

    public abstract static class a_2 {
        a_2() {
        }

        public static final class a_3 extends a_2 {
            public a_3() {
            }
        }

        public static final class b_2 extends a_2 {
            public b_2() {
            }
        }
    }
}
