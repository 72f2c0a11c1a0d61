package app.usecase

import app.data.repository.DriverRepositoryImpl
import app.model.Phone
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Saves the driver's edited profile. The checks and the update run on [dispatcher].
 */
class AccountUseCase(
    val api: DriverRepositoryImpl,
    val dispatcher: CoroutineDispatcher
) {
    /**
     * Rejects an invalid phone number or email before anything is sent (see UpdateProfileBody);
     * when the phone differs from [originalPhone] the update is still sent and
     * ProfileChangedError follows it.
     */
    suspend fun updateProfile(
        phone: Phone,
        email: String,
        firstName: String,
        lastName: String,
        originalPhone: Phone
    ) = withContext(dispatcher) {
        UpdateProfileBody(phone, email, this@AccountUseCase, firstName, lastName, originalPhone)()
    }
}
