/*
 * Implements the global snapshot, which cannot take part in nested activation and cannot be
 * applied directly; it moves forward only through advanceGlobalSnapshot. New child snapshots are
 * built inside takeNewSnapshot, which supplies their invalid set, and their ids are drawn from
 * nextSnapshotId under lock. At construction the snapshot receives the current global write
 * observers merged into a single function.
 */
package snapshot

internal class GlobalSnapshot(id: Int, invalid: SnapshotIdSet) :
    SnapshotBase(
        id,
        invalid,
        null,
        combineGlobalWriteObservers()
    ) {
    override fun nestedActivated(snapshot: Snapshot) {
        unsupported()
    }

    override fun nestedDeactivated(snapshot: Snapshot) {
        unsupported()
    }

    /**
     * The lock and the id check stop a second call from releasing the pinned id again; an id of -1
     * marks the snapshot as disposed.
     */
    override fun dispose() {
        synchronized(lock) {
            if (id >= 0) {
                releasePinnedSnapshot(id)
                id = -1
            }
        }
    }

    override fun advance() {
        advanceGlobalSnapshot()
    }

    override fun takeNestedSnapshot(
        readObserver: ((Any) -> Unit)?,
        writeObserver: ((Any) -> Unit)?
    ): SnapshotBase = takeNewSnapshot {
        // Incrementing under lock keeps ids unique across concurrent callers.
        val nextId = synchronized(lock) { nextSnapshotId++ }
        SnapshotBase(
            id = nextId,
            invalid = it,
            readObserver = readObserver,
            writeObserver = writeObserver
        )
    } as SnapshotBase

    override fun takeSnapshot(readObserver: ((Any) -> Unit)?): Snapshot = (
            takeNewSnapshot {
                val nextId = synchronized(lock) { nextSnapshotId++ }
                TransparentSnapshot(
                    id = nextId,
                    invalid = it,
                    readObserver = readObserver,
                )
            })

    override fun apply(): SnapshotApplyResult {
        error(
            "Cannot apply the global snapshot directly. " +
                    "Call Snapshot.advanceGlobalSnapshot"
        )
    }
}

/**
 * With no observers this returns null, with one it returns that observer itself, and otherwise it
 * returns a function that calls each one in list order; for example, observers a and b yield state
 * -> a(state); b(state).
 */
private fun combineGlobalWriteObservers(): ((Any) -> Unit)? {
    return synchronized(lock) {
        val observers = globalWriteObservers
        when {
            observers.isEmpty() -> null
            observers.size == 1 -> observers[0]
            else -> {
                // The merged observer notifies every observer of a copy of the global list.
                val mergedObservers =
                    observers.toMutableList()
                val function: (Any) -> Unit = { state ->
                    for (index in mergedObservers.indices)
                        (mergedObservers[index])(state)
                }
                function
            }
        }
    }
}
