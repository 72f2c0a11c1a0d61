package app.usecase

import app.data.repository.DriverRepositoryImpl
import app.domain.DriverRepository

/**
 * Gives the account screens the driver's profile as the server holds it, through the repository
 * kept behind the DriverRepository interface type.
 */
class CreateAccountUseCase(
    repository: DriverRepositoryImpl
) {
    val repository: DriverRepository = repository
}
