package i7;

import com.google.android.gms.common.internal.Preconditions;

// Stands in for com.google.android.gms.common.internal.Preconditions (f = checkNotEmpty, message
// first).
public final class o_2 {
    private o_2() {
    }

    public static String f(Object errorMessage, String string) {
        return Preconditions.checkNotEmpty(string, errorMessage);
    }
}
