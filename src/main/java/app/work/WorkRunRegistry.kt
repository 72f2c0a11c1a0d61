/*
 * Maps each work run id to one StartStopToken, and every access holds the same lock so threads see
 * a consistent map. getOrCreate returns the stored token or creates and stores a new one. remove
 * and removeByWorkSpecId take tokens out of the map and return them.
 */
package app.work

import androidx.work.impl.StartStopToken
import androidx.work.impl.model.WorkGenerationalId as WorkRunId

class WorkRunRegistry() {

    constructor(unused: Int) : this() {
    }

    private val lock = Any()

    private val runs = mutableMapOf<WorkRunId, StartStopToken>()

    fun contains(id: WorkRunId): Boolean {
        synchronized(lock) {
            return runs.containsKey(id)
        }
    }

    fun removeByWorkSpecId(workSpecId: String): List<StartStopToken> {
        synchronized(lock) {
            // Copies the matching keys first so the map is not changed while its keys are being
            // iterated; every id that shares the workSpecId matches.
            val matchingIds = runs.keys.filter { workSpecId == it.workSpecId }
            val result = mutableListOf<StartStopToken>()

            matchingIds.forEach {
                runs.remove(it)?.let { workRun ->
                    result += workRun
                }
            }
            return result
        }
    }

    fun remove(id: WorkRunId): StartStopToken? {
        synchronized(lock) {
            return runs.remove(id)
        }
    }

    fun getOrCreate(id: WorkRunId): StartStopToken {
        synchronized(lock) {
            // Because this runs under the lock, concurrent callers asking for the same id receive
            // the same token.
            return runs.getOrPut(
                key = id,
                defaultValue = { StartStopToken(id) }
            )
        }
    }
}
