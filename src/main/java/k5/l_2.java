package k5;

import androidx.work.Logger;

// Stands in for androidx.work.Logger (f = tagWithPrefix).
public final class l_2 {
    private l_2() {
    }

    public static String f(String tag) {
        return Logger.tagWithPrefix(tag);
    }
}
