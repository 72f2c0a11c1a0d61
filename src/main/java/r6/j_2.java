package r6;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

/** Stands in for datatransport's Uploader; i is its client health metrics store (a() resets the metrics). */
public final class j_2 {
    public final MetricsStore i;

    public j_2(ClientHealthMetricsStore store) {
        this.i = new MetricsStore(store);
    }

    public static final class MetricsStore {
        private final ClientHealthMetricsStore store;

        MetricsStore(ClientHealthMetricsStore store) {
            this.store = store;
        }

        public void a() {
            store.resetClientMetrics();
        }
    }
}
