package app.usecase.stop

import app.data.repository.StopRepositoryImpl
import app.domain.repository.StopRepository

/**
 * Records the departure from a stop (time and position) through the repository, kept behind the
 * StopRepository interface type.
 */
class StopUpdateUseCase(
    repository: StopRepositoryImpl
) {
    val repository: StopRepository = repository
}
