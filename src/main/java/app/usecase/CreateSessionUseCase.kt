/*
 * Opens a server session for an id through the driver repository.
 */
package app.usecase

import app.data.repository.DriverRepositoryImpl
import app.errors.RequestError
import app.errors.SessionError
import java.net.UnknownHostException

internal class CreateSessionUseCase(
    val api: DriverRepositoryImpl
) {
    @Throws(SessionError::class, RequestError::class, UnknownHostException::class)
    suspend fun createSession(sessionId: String) =
        if (!api.createSession(sessionId))
            throw SessionError()
        else {
        }
}
