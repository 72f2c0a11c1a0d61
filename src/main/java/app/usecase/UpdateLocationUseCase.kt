/*
 * Sends latitude, longitude and speed to the driver repository. It emits the returned state's
 * maxSpeed into the settings store's maxSpeed, then returns that state to the caller.
 */
package app.usecase

import androidx.camera.core.impl.h1_2
import app.data.repository.DriverRepositoryImpl
import app.errors.AccessError
import app.errors.ProfileChangedError
import app.errors.RequestError
import app.errors.ServiceError
import app.errors.TokenError
import app.model.State as State2
import app.settings.SettingsManager as SettingsStore
import java.io.IOException

class UpdateLocationUseCase(
    val api: DriverRepositoryImpl,
    val locationState: h1_2
) {
    @Throws(
        RequestError::class,
        AccessError::class,
        TokenError::class,
        ProfileChangedError::class,
        ServiceError::class,
        IOException::class
    )
    suspend fun updateLocation(latitude: Double, longitude: Double, speed: Float): State2 {
        // If the repository call throws, nothing is emitted, so maxSpeed changes only after a
        // successful update.
        val state2 = api.updateLocation(latitude, longitude, speed)
        (locationState.a as SettingsStore).maxSpeed.emit(state2.maxSpeed)
        return state2
    }
}
