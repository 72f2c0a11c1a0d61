package l5;

// Stands in for WorkManager's internal WorkerWrapper; E0 is the future that carries the worker's
// result.
public final class r0_2 {
    public v5.c_2 E0;
}
