package app.repository

import app.data.repository.LoadRepositoryImpl
import app.data.repository.LoadRequestFactory
import app.data.repository.LoadsFlow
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
}
