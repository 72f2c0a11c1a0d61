package app.usecase

import app.data.repository.DriverRepositoryImpl
import app.domain.DriverRepository

/**
 * Asks the server for a verification code for a phone number, through the repository kept behind
 * the DriverRepository interface type.
 */
class StatusUseCase(
    repository: DriverRepositoryImpl
) {
    val repository: DriverRepository = repository
}
