package app.usecase.route

import app.data.repository.RouteRepositoryImpl
import app.domain.repository.RouteRepository

/**
 * Looks up driving routes between two points through the repository, kept behind the
 * RouteRepository interface type.
 */
class RouteUseCase(
    repository: RouteRepositoryImpl
) {
    val repository: RouteRepository = repository
}
