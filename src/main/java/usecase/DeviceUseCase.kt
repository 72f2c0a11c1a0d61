package usecase

import app.data.repository.DeviceRepositoryImpl
import app.domain.repository.DeviceRepository

/**
 * Registers this device's notification channel (its messaging token) with the server, through the
 * repository kept behind the DeviceRepository interface type.
 */
class DeviceUseCase internal constructor(
    repository: DeviceRepositoryImpl
) {
    val repository: DeviceRepository = repository

    suspend operator fun invoke(channelId: String) {
        repository.createNotificationChannel(channelId)
    }
}
