package app.usecase.stop

import app.data.repository.StopRepositoryImpl
import app.domain.repository.StopRepository

/**
 * Records the arrival at a stop (time and position) through the repository, kept behind the
 * StopRepository interface type.
 */
class StopStatusUseCase(
    repository: StopRepositoryImpl
) {
    val repository: StopRepository = repository
}
