package l6;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;

/** Stands in for datatransport's TransportRuntime: a() is getInstance(), d its uploader (a() is logAndUpdateState). */
public final class y_2 {
    public final Uploader d;

    private y_2(TransportRuntime runtime) {
        this.d = new Uploader(runtime);
    }

    public static y_2 a() {
        return new y_2(TransportRuntime.getInstance());
    }

    public static final class Uploader {
        private final TransportRuntime runtime;

        Uploader(TransportRuntime runtime) {
            this.runtime = runtime;
        }

        public void a(TransportContext context, int attemptNumber) {
            runtime.getUploader().logAndUpdateState(context, attemptNumber);
        }
    }
}
