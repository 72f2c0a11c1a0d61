package app.usecase.stop

import app.data.repository.StopRepositoryImpl
import app.domain.repository.StopRepository

/**
 * Marks a stop as the active one (tracking started) through the repository, kept behind the
 * StopRepository interface type.
 */
class StopDetailsUseCase(
    repository: StopRepositoryImpl
) {
    val repository: StopRepository = repository
}
