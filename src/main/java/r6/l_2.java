package r6;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/**
 * Stands in for datatransport's WorkInitializer: b is its event store (c0() lists the active
 * contexts), c its work scheduler (b(context, attempt) schedules an upload).
 */
public final class l_2 {
    public final Store b;
    public final Scheduler c;

    public l_2(EventStore store, WorkScheduler scheduler) {
        this.b = new Store(store);
        this.c = new Scheduler(scheduler);
    }

    public static final class Store {
        private final EventStore store;

        Store(EventStore store) {
            this.store = store;
        }

        public Iterable<TransportContext> c0() {
            return store.loadActiveContexts();
        }
    }

    public static final class Scheduler {
        private final WorkScheduler scheduler;

        Scheduler(WorkScheduler scheduler) {
            this.scheduler = scheduler;
        }

        public void b(TransportContext context, int attempt) {
            scheduler.schedule(context, attempt);
        }
    }
}
