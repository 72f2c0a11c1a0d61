package bl;

import android.util.Log;

// Stands in for Timber (timber.log.Timber); a is its Forest, which writes to android.util.Log.
public final class a_2 {
    public static final Forest a = new Forest();

    private a_2() {
    }

    /** Stands in for Timber.Forest. */
    public static final class Forest {
        private static final String TAG = "ValreTec";

        /** Debug message. */
        public void a(String message) {
            Log.d(TAG, message);
        }

        /** Info message. */
        public void b(String message) {
            Log.i(TAG, message);
        }

        /** Error with its throwable. */
        public void c(Throwable error) {
            Log.e(TAG, String.valueOf(error.getMessage()), error);
        }

        /** Error with its throwable. */
        public void e(Throwable error) {
            Log.e(TAG, String.valueOf(error.getMessage()), error);
        }
    }
}
