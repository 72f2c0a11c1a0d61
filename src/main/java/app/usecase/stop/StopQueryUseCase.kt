package app.usecase.stop

import app.data.repository.StopRepositoryImpl
import app.domain.repository.StopRepository
import io.valretec.testapp.ui.main.stop.StopDetailsCombined

/**
 * Reads stops (the active stop, one stop's details) through the repository, kept behind the
 * StopRepository interface type.
 */
class StopQueryUseCase(
    repository: StopRepositoryImpl
) {
    val repository: StopRepository = repository

    /**
     * The app keeps no stored copy of stop details, so the details are read through the
     * repository, which fetches them from the server.
     */
    suspend fun getStopDetailsFromLocal(stopId: Int): StopDetailsCombined =
        StopDetailsCombined(repository.getStopDetails(stopId))
}
