package hj;

import kotlin.ResultKt;

// Stands in for kotlin.ResultKt (b = throwOnFailure).
public final class n_2 {
    private n_2() {
    }

    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
