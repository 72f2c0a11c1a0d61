package app.repository

import app.data.repository.LoadRepositoryImpl
import app.data.repository.LoadRequestFactory
import app.data.repository.LoadsFlow
import app.tasks.status.Details
import app.tasks.status.ScheduleStatus
import app.domain.repository.LoadRepository
import i4.a2_2
import i4.b2_2
import i4.c2_2
import i4.e1_2
import i4.e3_2

class StatusQuery (
    source: LoadRepositoryImpl
) {
    val source: LoadRepository = source

    fun loadStatus(
        truckNumber: String,
        status: ScheduleStatus
    ): LoadsFlow {
        // The cast only holds because the constructor takes a LoadRepositoryImpl. Widening the
        // parameter type would make this throw ClassCastException.
        val repository = source as LoadRepositoryImpl
        val config = c2_2()
        val factory = LoadRequestFactory(
            owner = repository,
            token = truckNumber,
            request = status
        )
        // The source factory is wrapped by its kind before the pager is built
        val pager = e1_2(
            if ((factory as Any) is e3_2) a2_2(factory) else b2_2(factory, null),
            null,
            config
        )
        return LoadsFlow(pager.f)
    }

    /**
     * Scheduled loads whose truck number matches [query].
     */
    fun pendingLoads(query: String): LoadsFlow = loadStatus(query, ScheduleStatus.SCHEDULED)

    /**
     * Loads under way (incomplete) whose truck number matches [query].
     */
    fun activeLoads(query: String): LoadsFlow = loadStatus(query, ScheduleStatus.INCOMPLETE)

    /**
     * Completed loads whose truck number matches [query].
     */
    fun completedLoads(query: String): LoadsFlow = loadStatus(query, ScheduleStatus.COMPLETE)

    /**
     * Details of each load read so far, by load id.
     */
    private val loadedDetails = HashMap<Int, Details>()

    /**
     * A load's details: read from the server when [force] is set or when the load has not been
     * read yet; otherwise the details read last time are returned without a request.
     */
    suspend fun tripQueryById(loadId: Int, force: Boolean): Details {
        val known = loadedDetails[loadId]
        if (!force && known != null) return known
        return source.getStop(loadId).also { loadedDetails[loadId] = it }
    }
}
