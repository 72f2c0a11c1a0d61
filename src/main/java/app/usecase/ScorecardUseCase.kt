package app.usecase

import app.data.repository.DriverRepositoryImpl
import app.domain.DriverRepository

/**
 * Reads the driver's scorecard through the repository, kept behind the DriverRepository interface
 * type.
 */
class ScorecardUseCase(
    remoteSource: DriverRepositoryImpl
) {
    val remoteSource: DriverRepository = remoteSource
}
